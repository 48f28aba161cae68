package com.fenlatro.volume_bootster.utils;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.fenlatro.volume_bootster.interfaces.OnAudioVolumeChangedListener;

/**
 * Watches the system settings, where Android records stream volumes, and tells the listener the
 * new and maximum level of the watched stream whenever that level changes. Registering again
 * replaces the earlier stream and listener.
 */
public class AudioVolumeObserver {
    private final Context mContext;
    private final AudioManager mAudioManager;
    private ContentObserver mObserver;

    public AudioVolumeObserver(Context context) {
        mContext = context;
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void register(final int streamType, final OnAudioVolumeChangedListener listener) {
        if (mObserver != null) {
            mContext.getContentResolver().unregisterContentObserver(mObserver);
        }
        mObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
            private int lastVolume = mAudioManager.getStreamVolume(streamType);

            @Override
            public void onChange(boolean selfChange) {
                int volume = mAudioManager.getStreamVolume(streamType);
                if (volume != lastVolume) {
                    lastVolume = volume;
                    listener.onAudioVolumeChanged(volume, mAudioManager.getStreamMaxVolume(streamType));
                }
            }
        };
        mContext.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, mObserver);
    }
}
