package com.fenlatro.volume_bootster.service;

import android.service.notification.NotificationListenerService;

/**
 * Does nothing itself. Its component is what the user grants notification access to, and that
 * access lets MediaSessionManager.getActiveSessions list the other apps' media sessions.
 */
public class NotificationListener extends NotificationListenerService {
}
