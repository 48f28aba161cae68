/*
 * Lists sixteen visualizer styles as plain enum constants carrying no fields or behaviour.
 */
package com.belrovia.utils;

public enum TypeVisualizer {
    Mirror_Rain,
    Chase_Around,
    Corner_Out,
    Fire_Dance,
    Flat_Ripples,
    Side_Ripples,
    Dark_Nezz,
    Galaxy,
    Flat_Bar_Vertical,
    Flat_Bar_Horizontal,
    /**
     * Names from here on are lowercase, and Enum.valueOf is case-sensitive, so string lookups must
     * match each spelling exactly.
     */
    light_dance,
    sound_wave,
    siri,
    circle,
    lanovian,
    victory,
}
