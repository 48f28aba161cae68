/*
 * A single lazily created instance wraps the preferences; reads go straight to them, and writes
 * are applied asynchronously.
 */
package com.fenlatro.volume_bootster.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenlatro.volume_bootster.common.Const;

/**
 * Int settings kept in the private Const.MY_PREFS_NAME preferences. getInstance() without a
 * context returns the instance made by an earlier getInstance(Context).
 */
public class DataPreferenceManager {
    private static DataPreferenceManager mInstance;
    private final SharedPreferences mPreferences;

    private DataPreferenceManager(Context context) {
        // Using the application context keeps the singleton from holding on to an activity.
        mPreferences = context.getApplicationContext().getSharedPreferences(Const.MY_PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two first callers cannot create two instances; after the first call the
     * context argument is ignored.
     */
    public static synchronized DataPreferenceManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new DataPreferenceManager(context);
        }
        return mInstance;
    }

    /**
     * Returns null until getInstance(Context) has run once.
     */
    public static DataPreferenceManager getInstance() {
        return mInstance;
    }

    public int getIntData(String key) {
        // A key never written reads as 0.
        return getIntData(key, 0);
    }

    public int getIntData(String key, int defaultValue) {
        return mPreferences.getInt(key, defaultValue);
    }

    public void writeIntData(String key, int value) {
        // apply writes to disk in the background, but a read right after it already returns the
        // new value from memory.
        mPreferences.edit().putInt(key, value).apply();
    }
}
