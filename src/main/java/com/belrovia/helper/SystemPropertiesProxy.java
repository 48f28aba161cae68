package com.belrovia.helper;

import android.content.Context;

/**
 * Reads android.os.SystemProperties, which apps cannot call directly, by reflection.
 */
public class SystemPropertiesProxy {

    private SystemPropertiesProxy() {
    }

    /**
     * The property's boolean value, or def when it is unset or cannot be read.
     */
    public static boolean getBoolean(Context context, String key, boolean def) {
        try {
            Class<?> properties = context.getClassLoader().loadClass("android.os.SystemProperties");
            return (Boolean) properties.getMethod("getBoolean", String.class, boolean.class).invoke(null, key, def);
        } catch (Exception e) {
            return def;
        }
    }
}
