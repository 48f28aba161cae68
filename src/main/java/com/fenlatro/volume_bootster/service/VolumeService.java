/*
 * Runs a foreground service whose custom notification shows the current volume level and a cancel
 * button, driven by intent actions. onStartCommand dispatches on the action: it stores a new
 * level, posts the notification and broadcasts the boost level, stops, or registers a music-stream
 * observer for an audio session. Apart from the stop action, each call ends in updateVolume, which
 * rewrites the notification text. While destroyActivity is set, the observer callback turns system
 * volume steps into a displayed percent.
 */
package com.fenlatro.volume_bootster.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.fenlatro.volume_bootster.R;
import com.fenlatro.volume_bootster.common.Const;
import com.fenlatro.volume_bootster.interfaces.OnAudioVolumeChangedListener;
import com.fenlatro.volume_bootster.ui.main.MainActivity;
import com.fenlatro.volume_bootster.utils.AudioUtils;
import com.fenlatro.volume_bootster.utils.AudioVolumeObserver;

public class VolumeService extends Service implements OnAudioVolumeChangedListener {
    /**
     * Built once in onCreate and edited in place; each rebuilt notification carries this same
     * object, so text set here reaches the next post.
     */
    private RemoteViews remoteViewsMain;
    private int currentVolume = 0;
    private NotificationManager manager;
    private NotificationCompat.Builder builder;
    /**
     * Stays null until the start action runs, so updateVolume edits the views but posts nothing
     * before that.
     */
    private Notification notification;
    private AudioVolumeObserver mAudioVolumeObserver;
    /**
     * Set by ACTION_DESTROY and cleared by the start action and stopService; onAudioVolumeChanged
     * acts only while it is true.
     */
    private boolean destroyActivity = false;
    /**
     * Audio session id from ACTION_DESTROY, passed to AudioUtils.boostLoudness.
     */
    private int idSession = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        remoteViewsMain = new RemoteViews(getPackageName(), R.layout.notify_service);
        manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && Const.SET_VOLUME_PROCESS.equals(intent.getAction())) {
            // The caller must attach PROCESS_VOLUME as an extra; the level is only stored here and
            // is shown by the shared updateVolume call below.
            currentVolume = intent.getExtras().getInt(Const.PROCESS_VOLUME);
        } else if (intent != null && Const.ACTION_NOTY_START_SERVICE.equals(intent.getAction())) {
            destroyActivity = false;
            Intent intentSend = new Intent(Const.SEND_VOLUME);
            // Only the two boosted levels are reported to receivers; any other level is broadcast
            // as 0.
            if (currentVolume == Const.VOLUME_150 || currentVolume == Const.VOLUME_MAX) {
                intentSend.putExtra(Const.VOLUME_UNLIMIT, currentVolume);
                sendBroadcast(intentSend);
            } else {
                intentSend.putExtra(Const.VOLUME_UNLIMIT, 0);
                sendBroadcast(intentSend);
            }
            // Kept in a field because updateVolume rebuilds the notification from it on each
            // refresh.
            builder = new NotificationCompat.Builder(this);
            builder.setContentTitle(getString(R.string.super_volume_booster));
            builder.setContentText(getString(R.string.super_volume_booster));
            builder.setSmallIcon(R.drawable.icon_notif);
            builder.setAutoCancel(true);
            builder.setCustomContentView(remoteViewsMain);
            // From API 26 a notification needs a channel; its id and name are both the app title
            // string.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(getString(R.string.super_volume_booster), getString(R.string.super_volume_booster), NotificationManager.IMPORTANCE_NONE);
                manager.createNotificationChannel(channel);
                builder.setChannelId(channel.getId());
            }
            Intent launchIntent = new Intent(getApplicationContext(), MainActivity.class);
            launchIntent.setAction(Intent.ACTION_MAIN);
            launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            // CLEAR_TOP with SINGLE_TOP brings back an existing MainActivity instead of stacking a
            // new one.
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            builder.setContentIntent(PendingIntent.getActivity(getApplicationContext(), 1, launchIntent, PendingIntent.FLAG_CANCEL_CURRENT));
            notification = builder.build();
            // Id 1 is the same id updateVolume passes to notify, so refreshes replace this
            // foreground notification.
            startForeground(1, notification);
        } else if (intent != null && Const.ACTION_STOP_SERVICE.equals(intent.getAction())) {
            // Returns before updateVolume, which would otherwise post the cancelled notification
            // again because the notification field is still set.
            stopService();
            return START_STICKY;
        } else if (intent != null && Const.ACTION_DESTROY.equals(intent.getAction())) {
            // The observer is created once and reused, and it is registered each time this action
            // arrives.
            if (mAudioVolumeObserver == null)
                mAudioVolumeObserver = new AudioVolumeObserver(getApplicationContext());
            mAudioVolumeObserver.register(AudioManager.STREAM_MUSIC, this);
            idSession = intent.getExtras().getInt(Const.SESSION_ID);
            destroyActivity = true;
        }

        // Also runs for a null intent, which a sticky restart delivers, and for unknown actions,
        // redrawing the stored level.
        updateVolume();
        return START_STICKY;
    }

    /**
     * Shared by the stop action and onDestroy: it sets the boost to 0 for the session, maps
     * boosted levels back to MAX_SEEK_BAR_LIMIT_MAX, and drops the notification and the foreground
     * state.
     */
    private void stopService() {
        AudioUtils.boostLoudness(0, idSession);
        if (currentVolume == Const.VOLUME_150 || currentVolume == Const.VOLUME_MAX)
            currentVolume = Const.MAX_SEEK_BAR_LIMIT_MAX;
        destroyActivity = false;
        // cancelAll removes every notification this app has posted, not only id 1.
        manager.cancelAll();
        stopForeground(true);
    }

    @Override
    public void onDestroy() {
        stopService();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }

    private void updateVolume() {
        if (remoteViewsMain != null) {
            Intent intent = new Intent(getApplicationContext(), VolumeService.class);
            intent.setAction(Const.ACTION_STOP_SERVICE);
            // Request code 10 with FLAG_ONE_SHOT makes the cancel button fire ACTION_STOP_SERVICE
            // once; the button is reattached on each refresh.
            PendingIntent pendingIntentCancel = PendingIntent.getService(getApplicationContext(), 10, intent, PendingIntent.FLAG_ONE_SHOT);
            remoteViewsMain.setOnClickPendingIntent(R.id.img_notif_cancel, pendingIntentCancel);
            if (currentVolume == Const.VOLUME_MAX) {
                remoteViewsMain.setTextViewText(R.id.tv_notif_current_volume, " " + getResources().getString(R.string.max));
            } else {
                remoteViewsMain.setTextViewText(R.id.tv_notif_current_volume, " " + currentVolume + "%");
            }
        }
        // Rebuilt from the builder, which holds remoteViewsMain, so the text set above is part of
        // the posted notification.
        if (notification != null)
            manager.notify(1, builder.build());
    }

    @Override
    public void onAudioVolumeChanged(int currentVolume, int maxVolume) {
        if (destroyActivity) {
            // Any level below the maximum sets the boost to 0 for the session; at the maximum the
            // boost is left as it is.
            if (currentVolume != maxVolume) {
                AudioUtils.boostLoudness(0, idSession);
            }
            // With maxVolume 15: level 7 (15/2) shows 50, level 15 shows 95, and level 9 shows
            // 900/15 = 60.
            if (currentVolume == maxVolume / 2) {
                this.currentVolume = Const.VOLUME_50;
            } else if (currentVolume == maxVolume) {
                this.currentVolume = Const.MAX_SEEK_BAR_LIMIT_MAX;
            } else {
                // Integer division truncates, e.g. level 4 of 15 gives 400 / 15 = 26.
                this.currentVolume = currentVolume * 100 / maxVolume;
            }
            updateVolume();
        }
    }
}
