/*
 * Shows text through one shared Toast. Each call that has a context builds a fresh Toast and
 * stores it; a null context reuses the stored Toast, or shows nothing if none is stored.
 */
package com.fenlatro.volume_bootster.csjads;

import android.content.Context;
import android.widget.Toast;

public final class TToast {
    private static Toast sToast;

    public static void show(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, String msg, int duration) {
        Toast toast = getToast(context);
        if (toast != null) {
            toast.setDuration(duration);
            toast.setText(msg);
            toast.show();
        }
    }

    private static Toast getToast(Context context) {
        if (null == context) {
            return sToast;
        }

        // The application context is used so that the stored Toast does not keep an activity
        // alive.
        sToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
        return sToast;
    }

    public static void reset() {
        sToast = null;
    }
}
