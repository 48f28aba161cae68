package com.belrovia.helper;

import android.content.Context;

public class TunnelPlayerWorkaround {
    /**
     * A system property to control if decoding offload is enabled.
     * <P>
     * The value of this system property is a boolean value.
     */
    private static final String SYSTEM_PROP_TUNNEL_DECODE_ENABLED = "tunnel.decode";
    private static final String TAG = "TunnelPlayerWorkaround";
    /**
     * Prohibit to make instance.
     */
    private TunnelPlayerWorkaround() {
    }
    /**
     * Return {@code true} if offload is enabled
     *
     * @param context The application context
     * @return {@code true} if offload is enabled
     */
    public static boolean isTunnelDecodeEnabled(final Context context) {
        // false is passed as the default for when the property gives no value.
        return SystemPropertiesProxy.getBoolean(context, SYSTEM_PROP_TUNNEL_DECODE_ENABLED, false);
    }
}
