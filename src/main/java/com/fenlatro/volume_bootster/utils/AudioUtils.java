/*
 * Static helpers over the music stream's AudioManager and one cached LoudnessEnhancer. init must
 * run first, because every volume method reads mAudioManager, which is set only there.
 */
package com.fenlatro.volume_bootster.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.audiofx.LoudnessEnhancer;
import android.os.SystemClock;

import com.fenlatro.volume_bootster.common.Const;

import java.io.IOException;

public class AudioUtils {
    private static AudioManager mAudioManager;
    private static long uptimeMillis;
    private static LoudnessEnhancer loudness = null;
    public static void init(Context context) {
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        uptimeMillis = SystemClock.uptimeMillis();
    }

    public static void boostLoudness(int boostLevel,int audioSessionId) {
        // percent of the maximum gain of 8000 mB
        float gainFloat = (boostLevel / 100f) * 8000;
        // The enhancer is built once, for the first session id passed; later calls reuse it even
        // with another id, and it is retried only while creation keeps failing.
        if (loudness == null) {
             loudness = getLoudnessEnhancer(audioSessionId);
        }
        if (loudness != null) {
            // Truncates the gain, e.g. boostLevel 50 gives 0.5 * 8000 = 4000 mB.
            int gain = (int) gainFloat;

            // Any failure while setting the gain or enabling the effect is swallowed, so the boost
            // just stays unchanged.
            try {
                loudness.setTargetGain(gain);
                loudness.setEnabled(true);
            } catch (Throwable ignore) {
            }
        }
    }

    public static int getLevelVolume() {
        return mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public static int getMaxLevelVolume() {
        return mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }
    /**
     * Takes a raw stream index, unlike setLevelVolume, which takes a percent.
     */
    public static void setLevelVolumes(int index){
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
    }
    public static void setLevelVolume(int level) {
        // Maps a percent to an index and truncates, e.g. level 50 with a max of 15 gives 7.5, so
        // index 7.
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) (level / 100.0f * mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)), AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
    }

    /**
     * Returns null when the enhancer cannot be created for the session, so callers must check for
     * null.
     */
    private static LoudnessEnhancer getLoudnessEnhancer(int audioSessionId) {
        try {
            return new LoudnessEnhancer(audioSessionId);
        } catch (Exception ignore) {
            return null;
        }
    }

    // simulates media key presses through the input shell command
    public static void controlMusic(String sCmd) {
        Runtime runtime = Runtime.getRuntime();
        try {
            // Uses Android media key codes for next, play, previous and pause; any other command
            // sends nothing.
            if (sCmd.equals(Const.NEXT_MUSIC)) {
                runtime.exec("input keyevent 87");
            } else if (sCmd.equals(Const.PLAY_MUSIC)) {
                runtime.exec("input keyevent 126");
            } else if (sCmd.equals(Const.PRE_MUSIC)) {
                runtime.exec("input keyevent 88");
            } else if (sCmd.equals(Const.PAUSE_MUSIC)) {
                runtime.exec("input keyevent 127");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
