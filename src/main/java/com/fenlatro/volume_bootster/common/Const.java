/*
 * Holds the app-wide constants as static fields only, with no methods or instance state: string
 * keys and action names, numeric codes for themes and effects, three-color palettes, volume,
 * seek-bar and equalizer ranges, delays in milliseconds, and the audio permission request data.
 * Other classes read these values directly. Senders and receivers of a key match only on the exact
 * string value, so changing a value here changes it for every place that uses it at once.
 */
package com.fenlatro.volume_bootster.common;

import android.Manifest;
import android.graphics.Color;

public class Const {
    public static final String ACTION_SEND_BAND_LEVEL_EQ = "ACTION_SEND_BAND_LEVEL_EQ";

    public static final String SESSION_ID = "SESSION_ID";


    /**
     * Each of these values is the package name plus a lowercase suffix, unlike the bare uppercase
     * keys elsewhere in this class; code that compares against one must use the full string.
     */
    public static final String GO_TO_EQUALIZER = "com.fenlatro.volume_bootster.common.go_to_equalizer";
    public static final String GO_TO_EFFECT = "com.fenlatro.volume_bootster.common.go_to_effect";
    public static final String GO_TO_THEME = "com.fenlatro.volume_bootster.common.go_to_theme";
    public static final String GO_TO_SETTING = "com.fenlatro.volume_bootster.common.go_to_setting";
    public static final String GO_TO_MAIN = "com.fenlatro.volume_bootster.common.go_to_main";
    public static final String GO_TO_VOLUME = "com.fenlatro.volume_bootster.common.go_to_volume";
    public static final String GO_TO_VOLUME_WITH_EFFECT = "com.fenlatro.volume_bootster.common.go_to_volume_with_effect";
    public static final String GO_TO_VOLUME_FIRST_STATE = "com.fenlatro.volume_bootster.common.go_to_volume_first_state";
    public static final String GO_TO_VOLUME_BY_BACK = "com.fenlatro.volume_bootster.common.go_to_volume_by_back";
    public static final String SEND_VOLUME = "com.fenlatro.volume_bootster.common.send_volume";
    public static final String SET_VOLUME_DEFAULT = "com.fenlatro.volume_bootster.common.set_volume_default";
    public static final String SET_VOLUME_50 = "com.fenlatro.volume_bootster.common.set_volume_50";
    public static final String SET_VOLUME_100 = "com.fenlatro.volume_bootster.common.set_volume_100";
    public static final String SET_VOLUME_150 = "com.fenlatro.volume_bootster.common.set_volume_150";
    public static final String SET_VOLUME_MAX = "com.fenlatro.volume_bootster.common.set_volume_max";
    public static final String SET_VOLUME_PROCESS = "com.fenlatro.volume_bootster.common.set_volume_process";
    public static final String PLAY_MUSIC = "com.fenlatro.volume_bootster.common.play_music";
    public static final String PAUSE_MUSIC = "com.fenlatro.volume_bootster.common.pause_music";
    public static final String NEXT_MUSIC = "com.fenlatro.volume_bootster.common.next_music";
    public static final String PRE_MUSIC = "com.fenlatro.volume_bootster.common.pre_music";

    /**
     * These theme codes are static but not final, so they are not compile-time constants: they
     * cannot be used as switch case labels, and any class can reassign them while the app runs.
     * Their values run from 0 to 10 with no gaps.
     */
    public static int TYPE_VOLUME_CONTROL_DEFAULT = 0;
    public static int TYPE_VOLUME_CONTROL_LIGHT_GREEN = 1;
    public static int TYPE_VOLUME_CONTROL_GRADIENT = 2;
    public static int TYPE_VOLUME_CONTROL_LIGHT_SCREEN = 3;
    public static int TYPE_VOLUME_CONTROL_LIGHT_GOD = 4;
    public static int TYPE_VOLUME_CONTROL_CLASSIC_BLACK = 5;
    public static int TYPE_VOLUME_CONTROL_CLASSIC_TURQUOISE = 6;
    public static int TYPE_VOLUME_CONTROL_FOOTBALl = 7;
    public static int TYPE_VOLUME_MARRY_CHRISTMAS = 8;
    public static int TYPE_VOLUME_MARRY_HALLOWEEN = 9;
    public static int TYPE_VOLUME_CONTROL_SETTING = 10;


    /**
     * The effect codes are also not final, and they jump from 7 to 10, so no effect code here has
     * the value 8 or 9 and the codes do not form a dense index range.
     */
    public static int TYPE_VOLUME_EFFECT_DEFAULT = 0;
    public static int TYPE_VOLUME_EFFECT_SOUND_WAVE = 1;
    public static int TYPE_VOLUME_EFFECT_SIRI = 2;
    public static int TYPE_VOLUME_EFFECT_CIRCLE = 3;
    public static int TYPE_VOLUME_EFFECT_ELISE = 4;
    public static int TYPE_VOLUME_EFFECT_PROXY = 5;
    public static int TYPE_VOLUME_EFFECT_SARA = 6;
    public static int TYPE_VOLUME_EFFECT_FIAGO = 7;
    public static int TYPE_VOLUME_EFFECT_LANOVIAN = 10;
    public static int TYPE_VOLUME_EFFECT_VICTORY = 11;

    public static final String FLAT_BAR_VERTICAL = "Flat_Bar_Vertical";
    public static final String Flat_Bar_Horizontal = "Flat_Bar_Horizontal";

    public static final int DIRECTION_VISUALIZER_DEFAULT = 1;
    public static final int THINK_NESS_VISUALIZER_DEFAULT = 20;

    /**
     * Each palette holds three ARGB ints, parsed once when the class initializes; Color.parseColor
     * gives a six-digit hex string full alpha, so every color is opaque. The arrays are shared
     * objects with writable elements, so changing an element changes it for every reader.
     */
    public static final int[] COLOR_DEFAULT = new int[]{Color.parseColor("#8EE5F2"), Color.parseColor("#05FFFF"), Color.parseColor("#8EE5F2")};
    public static final int[] COLOR_LIGHT_GREEN = new int[]{Color.parseColor("#00FBCE"), Color.parseColor("#00FB46"), Color.parseColor("#00FB46")};
    public static final int[] COLOR_GRADIENT = new int[]{Color.parseColor("#FF00D6"), Color.parseColor("#86A7F8"), Color.parseColor("#74D8EF")};
    public static final int[] COLOR_CHRISTMAS = new int[]{Color.parseColor("#F3F8FA"), Color.parseColor("#B4C7DA"), Color.parseColor("#F3F8FA")};
    public static final int[] COLOR_FOOTBALL = new int[]{Color.parseColor("#FEFC49"), Color.parseColor("#FE4711"), Color.parseColor("#F67A22")};
    public static final int[] COLOR_HALLOWEEN = new int[]{Color.parseColor("#FFFF89"), Color.parseColor("#DA7C92"), Color.parseColor("#FFFF89")};

    public static final String REMOVE_GROUP = "remove_group";
    public static final String ACTION_NOTY_START_SERVICE = "action_noty_start_service";
    public static final String ACTION_NOTY_CHANGE = "action_noty_change";
    public static final String ACTION_STOP_SERVICE = "action_stop_service";
    public static final String POSITION_THEME = "POSITION_THEME";
    public static final String POSITION_EFFECT = "POSITION_EFFECT";
    public static final String LINK_SHARE_APP = "https://play.google.com/store/apps/details?id=com.fenlatro.volume_bootster.common";
    public static final String LINK_GOOGLE = "http://www.google.com";
    public static final String POSITION_GROUP_REMOVE = "position_group_remove";
    public static final String MY_PREFS_NAME = "MY_PREFS_NAME";
    public static final String MUSIC_PLAYER_SELECTED_PACKAGENAME = "music_player_selected_packagename";
    public static final String MUSIC_PLAYER_SELECTED_RECEIVERNAME = "music_player_selected_receivername";
    public static final String PACKAGE_NAME = "com.fenlatro.volume_bootster.common";
    public static final int MAX_PROGRESS_NOTIF = 100;
    public static final int MAX_ANALOG = 19;
    /**
     * Derived as 19 * 2 = 38, so it follows MAX_ANALOG whenever that value changes.
     */
    public static final int MAX_ANALOG_TYPE_LIGHT_GOD = (MAX_ANALOG * 2);
    public static final int HAFT_ANALOG_TYPE_LIGHT_GOD = 18;
    public static final int HAFT_ANALOG = 8;
    /**
     * Integer division gives 100 / 2 = 50; an odd MAX_PROGRESS_NOTIF such as 101 would also give
     * 50, because the remainder is dropped.
     */
    public static final int HAFT_PROGRESS = MAX_PROGRESS_NOTIF / 2;
    public static final int HAFT_PROGRESS_TYPE_LIGHT_GOD = 48;
    /**
     * This is the only timing value typed long; the DELAY_ values below are int.
     */
    public static final long TIME_CLICK = 1000;
    public static final int DELAY_700 = 700;
    public static final int DELAY_500 = 500;
    public static final int DELAY_2000 = 2000;
    public static final int DELAY_1000 = 1000;
    public static final int DELAY_300 = 300;
    public static final int DELAY_200 = 200;
    public static final int AUDIO_SESSION_ID = 0;
    public static final String UNKNOWN_MODEL_CLASS = "unknown model class";
    public static final String DEFAULT = "";
    /**
     * 1500 is exactly half of MAX_EQUALIZER, so taking it away from a value in 0..3000 gives a
     * range centered on zero, -1500..1500.
     */
    public static final int MINUS_EQUALIZER = 1500;
    public static final int MAX_EQUALIZER = 3000;
    public static final String VOLUME_UNLIMIT = "VOLUME_UNLIMIT";
    public static final int TOTAL_SETTING = 30;

    public static final int TOTAL_LEVEL_VOLUME = 15;
    public static final int VOLUME_50 = 50;
    public static final int VOLUME_100 = 100;
    public static final int VOLUME_150 = 150;

    public static final int NUMBER_SNOW_FLAKE = 50;
    public static final float SIZE_UPPER_SNOW = 1;

    public static final String TYPE_EFFECT = "TYPE_EFFECT";
    public static final String VALUE_3D = "VALUE_3D";
    public static final String VALUE_BASS = "VALUE_BASS";
    public static final String FILE_BG_THEMES = "bg_themes";
    public static final String FILE_BG_EFFECTS = "bg_effects";

    public static final int TOTAL_GOD = 22;
    public static final int VOLUME_MAX = 200;
    public static final int MAX_SEEK_BAR = 100;
    public static final int MAX_SEEK_BAR_VOLUME = 100;
    public static final int MAX_SEEK_BAR_LIMIT_MAX = 95;
    public static final int MAX_VALUE_VOLUME = 18;
    public static final int ADDED_GOD = 1;
    /**
     * Equal in value to MAX_ANALOG_TYPE_LIGHT_GOD (38) but written as a literal, so the two no
     * longer agree if MAX_ANALOG changes.
     */
    public static final int MAX_VALUE_VOLUME_GOD = 38;
    public static final String CURRENT_VOLUME = "CURRENT_VOLUME";
    public static final String CURRENT_VOLUME_SEVICE = "CURRENT_VOLUME_SEVICE";
    public static final String PROCESS_VOLUME = "PROCESS_VOLUME";
    public static final String TYPE_VOLUME = "TYPE_VOLUME";
    public static final String TYPE_EQ = "TYPE_EQ";
    /**
     * The three request codes, 102, 103 and 104, differ from each other, so a permission result
     * can be traced back to the request that asked for it.
     */
    public static final int AUDIO_PERMISSION_REQUEST_CODE = 102;
    public static final int AUDIO_PERMISSION_REQUEST_CODE_EQ = 103;
    public static final int AUDIO_PERMISSION_REQUEST_CODE_EFFECT = 104;
    /**
     * Held as a String array because Android permission requests take an array of permission
     * names; this array has one entry.
     */
    public static final String[] RECORD_AUDIO_PERMS = {
            Manifest.permission.RECORD_AUDIO,
    };
    /**
     * Holds the same single permission as RECORD_AUDIO_PERMS, but as a separate array object.
     */
    public static final String[] RECORD_AUDIO_PERMS2 = {
            Manifest.permission.RECORD_AUDIO,

    };

    public static final String ACTION_START_RECORD = "ACTION_START_RECORD";
    public static final String ACTION_DESTROY = "ACTION_DESTROY";
    public static final int BOOST_LOUDNESS_MAX = 100;
    public static final int BOOST_LOUDNESS_HAFT = 50;

    public static final float SPEED_DEFAULT = 0.5f;
    public static final float THICKNESS_DEFAULT = 5f;
    public static final float MASS_DEFAULT = 0.8f;
    public static final float SPREAD_DEFAULT = 0.8f;
    public static final float LENGTH_DEFAULT = 100f;

}
