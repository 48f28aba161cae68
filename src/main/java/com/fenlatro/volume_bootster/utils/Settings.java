/*
 * Process-wide mutable static state for the equalizer preset, seekbar positions, reverb, bass,
 * enable flags and a ratio.
 */
package com.fenlatro.volume_bootster.utils;

public class Settings {
    public static int presetPos;
    /**
     * Holds exactly five positions.
     */
    public static int[] seekbarpos = new int[5];
    /**
     * Reverb preset and bass strength both start at -1 until a value is stored.
     */
    public static short reverbPreset = -1;
    public static short bassStrength = -1;
    public static boolean isEqualizerEnabled = true;
    public static boolean isEqualizerReloaded = true;
    public static EqualizerModel equalizerModel;
    public static double ratio = 1.0;

}
