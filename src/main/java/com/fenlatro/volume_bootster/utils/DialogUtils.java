/*
 * Static helper whose rate-app call accepts a context and a message.
 */
package com.fenlatro.volume_bootster.utils;

import android.content.Context;

public class DialogUtils {

    public static void showRateApp(Context context, String message) {
    }

}
