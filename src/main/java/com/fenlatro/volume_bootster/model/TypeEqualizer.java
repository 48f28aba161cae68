package com.fenlatro.volume_bootster.model;

import android.graphics.drawable.Drawable;

/**
 * One equalizer preset row: its icon and its name.
 */
public class TypeEqualizer {
    private final Drawable drawable;
    private final String name;

    public TypeEqualizer(Drawable drawable, String name) {
        this.drawable = drawable;
        this.name = name;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public String getName() {
        return name;
    }
}
