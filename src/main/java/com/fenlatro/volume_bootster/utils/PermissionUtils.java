package com.fenlatro.volume_bootster.utils;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public class PermissionUtils {

    /**
     * True once the user has given this app notification access, which is what reading and
     * controlling other apps' media sessions needs.
     */
    public static boolean checkPermissionMusic(Context context) {
        String listeners = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        return listeners != null && listeners.contains(context.getPackageName());
    }

    /**
     * Opens the system screen where notification access is granted.
     */
    public static void permissionMedia(Context context) {
        context.startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
    }
}
