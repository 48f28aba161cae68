package com.fenlatro.volume_bootster.csjads;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;

/**
 * Holds the one ad SDK manager of the process. init has to run before get, which otherwise
 * returns null.
 */
public class TTAdManagerHolder {
    private static TTAdManager sManager;

    public static TTAdManager get() {
        return sManager;
    }

    /**
     * Only the first call creates the manager; later calls keep it.
     */
    public static void init(Context context) {
        if (sManager == null) {
            sManager = new TTAdManager();
        }
    }
}
