/*
 * Drives the equalizer screen through MainActivity. Helpers send navigation broadcasts, open the
 * preset list and pick a row, and feed touch sequences into the band sliders and the rotary knobs.
 * Results are read back from the views, from the DataPreferenceManager keys TYPE_EQ, VALUE_BASS
 * and VALUE_3D, and from the Equalizer, BassBoost and PresetReverb that
 * EqualizerFragment.getInstance() holds in private fields. Every test starts with consent granted
 * and TYPE_EQ reset to 0, so the first visit opens on the flat preset. One test swaps
 * Robolectric's Equalizer constructor for one that throws, to check the controls without a working
 * effect.
 */
package com.fenlatro.volume_bootster.ui.main.equalizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.PresetReverb;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlatro.volume_bootster.R;
import com.fenlatro.volume_bootster.common.Const;
import com.fenlatro.volume_bootster.ui.base.BaseAnolog;
import com.fenlatro.volume_bootster.ui.customview.LadderEqualizer;
import com.fenlatro.volume_bootster.ui.main.MainActivity;
import com.fenlatro.volume_bootster.ui.main.setting.SettingFragment;
import com.fenlatro.volume_bootster.utils.DataPreferenceManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * The equalizer screen, reached from the start through the settings screen. Robolectric's audio
 * effects are the device: they keep what is set on them and report it back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h640dp")
public class EqualizerFragmentTest {
    // Sliders and ladders in band order.
    private static final int[] SLIDERS = {R.id.sb_60, R.id.sb_230, R.id.sb_910, R.id.sb_36, R.id.sb_14};
    /**
     * Same order as SLIDERS, so index b names the same band in both arrays.
     */
    private static final int[] LADDERS = {R.id.ladder_60, R.id.ladder_230, R.id.ladder_910, R.id.ladder_36, R.id.ladder_14};
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The app's preference singleton, read after actions to see what the screen stored.
     */
    private final DataPreferenceManager prefs = DataPreferenceManager.getInstance(app);
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    private void start() {
        app.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putBoolean("isAllowed", true).commit();
        // Reset before the activity exists, so the screen loads the flat default preset rather
        // than one left over from earlier.
        prefs.writeIntData("TYPE_EQ", 0);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    private void open() throws Exception {
        start();
        // Every test except the navigation one starts here, already on the equalizer screen with
        // its preset list loaded.
        go(Const.GO_TO_EQUALIZER);
    }

    private void go(String action) throws Exception {
        app.sendBroadcast(new Intent(action));
        idle();
        // The preset list is built on an io thread and handed to the main thread.
        for (int i = 0; i < 100 && Const.GO_TO_EQUALIZER.equals(action) && list().getAdapter() == null; i++) {
            Thread.sleep(20);
            idle();
        }
    }

    @After
    public void close() {
        // No null check, because every test calls start().
        controller.pause().stop().destroy();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private RecyclerView list() {
        return view(R.id.rv_type_equalizer);
    }

    /** Opens the preset box and picks a row. */
    private void pick(int position) {
        // The box image toggles the list. The visibility assertion makes sure the list really
        // opened before a row is clicked.
        view(R.id.img_box_euqalizer).performClick();
        idle();
        assertEquals(View.VISIBLE, list().getVisibility());
        list().scrollToPosition(position);
        idle();
        // Clicking a row applies that preset and hides the list again.
        list().findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    @SuppressWarnings("unchecked")
    private static <T> T effect(String field) throws Exception {
        // Reads a private field of the static fragment instance. The unchecked cast only fails
        // where the caller uses the value as its expected type.
        Field f = EqualizerFragment.class.getDeclaredField(field);
        f.setAccessible(true);
        return (T) f.get(EqualizerFragment.getInstance());
    }

    /** Touches through the window at points (x, y pairs) relative to the view's top left. */
    private void touch(View view, float... xy) {
        // Window coordinates, because the events go in through activity.dispatchTouchEvent, which
        // routes them by position.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        for (int i = 0, n = xy.length / 2; i < n; i++) {
            // First point is DOWN, last is UP, the rest MOVE; six floats give DOWN, MOVE, UP at t,
            // t+1, t+2. With a single pair only a DOWN is sent.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == n - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            activity.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, at[0] + xy[2 * i], at[1] + xy[2 * i + 1], 0));
        }
        idle();
    }

    /** Drags a band's slider from its middle to the given height (0 bottom, 1 top). */
    private void slide(int band, float height) {
        // The drag is aimed at the slider's parent, and the points are measured in that parent's
        // box.
        View track = (View) view(SLIDERS[band]).getParent();
        // y is measured from the top: on a 400 px track, height 0.75 gives y = 100, 1 gives the
        // top edge and 0 the bottom.
        float x = track.getWidth() / 2f, y = track.getHeight() * (1 - height);
        // Presses mid-track, moves to the target, and lifts at the same point, so the release does
        // not move the slider again.
        touch(track, x, track.getHeight() / 2f, x, y, x, y);
    }

    /** Drags a knob along its ring through the given angles, counted clockwise from the bottom. */
    private void turn(int ring, double... degrees) {
        // The rotating control is the ring's first child.
        View knob = ((ViewGroup) view(ring)).getChildAt(0);
        float[] xy = new float[degrees.length * 2];
        for (int i = 0; i < degrees.length; i++) {
            double a = Math.toRadians(degrees[i]);
            // Points lie on a circle a third of the knob's size from its centre. 0° is straight
            // below the centre and 90° is to its left (x = w/2 − w/3), so rising angles go
            // clockwise on screen.
            xy[2 * i] = (float) (knob.getWidth() / 2f - knob.getWidth() / 3f * Math.sin(a));
            xy[2 * i + 1] = (float) (knob.getHeight() / 2f + knob.getHeight() / 3f * Math.cos(a));
        }
        touch(knob, xy);
    }

    private int knob(int ring) {
        // The knob's own progress, whether or not any audio effect exists.
        return ((BaseAnolog) ((ViewGroup) view(ring)).getChildAt(0)).getProgress();
    }

    private static int trackColor(SeekBar bar) {
        // Follows the progress layer down to its GradientDrawable. A progress drawable built any
        // other way makes one of these casts throw.
        return ((GradientDrawable) ((ClipDrawable) ((LayerDrawable) bar.getProgressDrawable())
                .findDrawableByLayerId(android.R.id.progress)).getDrawable()).getColor().getDefaultColor();
    }

    private int slider(int band) {
        return ((SeekBar) view(SLIDERS[band])).getProgress();
    }

    private int ladder(int band) {
        // The ladder's value, truncated to int.
        return (int) ((LadderEqualizer) view(LADDERS[band])).getValue();
    }

    private String header() {
        return ((TextView) view(R.id.tv_current_equalizer)).getText().toString();
    }

    /**
     * Flat means the slider sits at its middle, 1500; the ladder shows 1500 / 30 * 30 / 100 = 15;
     * and the band level is 0 mB.
     */
    private void assertFlat(Equalizer eq) {
        for (int b = 0; b < 5; b++) {
            assertEquals(1500, slider(b));
            assertEquals(15, ladder(b));
            assertEquals(0, eq.getBandLevel((short) b));
        }
    }

    @Test
    public void reachedFromSettingsAndBackReturnsThere() throws Exception {
        // Only start() here: this test reaches the equalizer by clicks, not by broadcast.
        start();
        // The volume screen is shared by every test and takes one click a second.
        Thread.sleep(1000);
        view(R.id.img_volume_setting_click).performClick();
        // idleFor moves the looper clock 300 ms so the delayed transition runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        view(R.id.setting_equalizer_click).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The fragment shown is the very object getInstance() returns.
        assertSame(EqualizerFragment.getInstance(), activity.getSupportFragmentManager().findFragmentById(R.id.container));

        view(R.id.img_box_euqalizer).performClick();
        // Kept from before leaving, so the list's visibility can be checked on the same view after
        // going back.
        RecyclerView presets = list();
        assertEquals(View.VISIBLE, presets.getVisibility());
        view(R.id.img_eqa_back).performClick();
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SettingFragment);
        assertEquals(View.INVISIBLE, presets.getVisibility());
    }

    @Test
    public void pickedPresetIsAppliedStoredAndShownAgainAndDefaultFlattens() throws Exception {
        open();
        // The device: levels within ±1500 mB, and these band levels under the picked preset.
        Equalizer eq = effect("mEqualizer");
        // Sets the range on the effect before picking, so the screen reads ±1500 from it.
        eq.setParameter(new int[]{Equalizer.PARAM_LEVEL_RANGE}, new short[]{-1500, 1500});
        // Band 0 at 300 mB should give slider 1800 and ladder 1800 / 30 * 30 / 100 = 18. Band 4 at
        // −100 gives 1400 and 1400 / 30 * 30 / 100 = 13.
        short[] rock = {300, 0, 0, 200, -100};
        for (short b = 0; b < 5; b++) {
            eq.setBandLevel(b, rock[b]);
        }
        // Eleven rows. Row 0 is the default, and any later row n sets device preset n − 1, so row
        // 8 sets preset 7.
        assertEquals(11, list().getAdapter().getItemCount());
        pick(8);
        assertEquals(View.INVISIBLE, list().getVisibility());
        assertEquals(7, eq.getCurrentPreset());
        for (int b = 0; b < 5; b++) {
            assertEquals(rock[b] + 1500, slider(b));
            assertEquals((rock[b] + 1500) / 30 * 30 / 100, ladder(b));
            assertEquals(rock[b], eq.getBandLevel((short) b));
        }
        assertEquals(app.getString(R.string.rock), header());
        // The header image is the same drawable object the view model holds for row 8.
        assertSame(EqualizerFragment.getInstance().mainViewModel.listTypeEqualizer.getValue().get(8).getDrawable(),
                ((ImageView) view(R.id.img_current_equalizer)).getDrawable());
        assertEquals(8, prefs.getIntData("TYPE_EQ"));

        // Leaving and coming back makes the screen rebuild from the stored row 8.
        go(Const.GO_TO_SETTING);
        go(Const.GO_TO_EQUALIZER);
        assertEquals(app.getString(R.string.rock), header());
        for (int b = 0; b < 5; b++) {
            assertEquals(rock[b] + 1500, slider(b));
            assertEquals(slider(b) / 30 * 30 / 100, ladder(b));
        }

        pick(0);
        assertEquals(app.getString(R.string.defaultt), header());
        assertEquals(0, prefs.getIntData("TYPE_EQ"));
        // Fetched again because the revisit can hold a different Equalizer object.
        assertFlat(effect("mEqualizer"));
    }

    @Test
    public void eachSliderSetsItsBandWithinTheClampedRange() throws Exception {
        open();
        Equalizer eq = effect("mEqualizer");
        // Full top, full bottom, and three partial heights.
        float[] heights = {1, 0, 0.75f, 0.25f, 0.6f};
        for (int b = 0; b < 5; b++) {
            slide(b, heights[b]);
        }
        for (int b = 0; b < 5; b++) {
            // Each slider's progress, offset by 1500, is exactly the level its band was given.
            assertEquals(slider(b) - 1500, eq.getBandLevel((short) b));
            assertEquals(slider(b) / 30 * 30 / 100, ladder(b));
        }
        // Full drags land on 1303 and −1260 rather than the ±1500 ends.
        assertEquals(1303, eq.getBandLevel((short) 0));
        assertEquals(-1260, eq.getBandLevel((short) 1));
        // Partial drags are checked only by sign and size, since their exact value depends on the
        // track's pixel height.
        assertTrue(eq.getBandLevel((short) 2) > 500 && eq.getBandLevel((short) 3) < -500);
    }

    @Test
    public void knobsSetBassAndReverbAndComeBackWhenAPresetIsStored() throws Exception {
        open();
        // Row 5, so preset 4 is what comes back after the revisit.
        pick(5);
        // A 180° sweep reaches 12 and a 90° sweep reaches 6, so each step is 15°. The repeated
        // last angle makes the UP land where the final MOVE did.
        turn(R.id.rll_control_bass, 7.5, 97.5, 187.5, 187.5);
        turn(R.id.rll_control_3d, 7.5, 97.5, 97.5);
        // Both knobs start at 0 (flat) and each sector passed adds one.
        assertEquals(12 * 55, ((BassBoost) effect("bassBoost")).getRoundedStrength());
        // Strength 12 × 55 = 660; the reverb preset is 36 / 19, which is 1 in integer division.
        assertEquals(6 * 6 / 19, ((PresetReverb) effect("presetReverb")).getPreset());
        assertEquals(12, prefs.getIntData("VALUE_BASS"));
        assertEquals(6, prefs.getIntData("VALUE_3D"));

        // Kept so the old effect can be checked after the revisit.
        Equalizer before = effect("mEqualizer");
        go(Const.GO_TO_SETTING);
        go(Const.GO_TO_EQUALIZER);
        assertEquals(12, knob(R.id.rll_control_bass));
        assertEquals(6, knob(R.id.rll_control_3d));
        // The effects made for this visit carry the stored preset and knobs; the last ones are let go.
        assertEquals(4, ((Equalizer) effect("mEqualizer")).getCurrentPreset());
        assertEquals(12 * 55, ((BassBoost) effect("bassBoost")).getRoundedStrength());
        assertEquals(6 * 6 / 19, ((PresetReverb) effect("presetReverb")).getPreset());
        // A released AudioEffect throws IllegalStateException from its getters.
        assertThrows(IllegalStateException.class, before::getEnabled);
    }

    /** A device that refuses the equalizer effect. */
    @Implements(Equalizer.class)
    public static class RefusedEqualizer {
        @Implementation
        protected void __constructor__(int priority, int audioSession) {
            throw new UnsupportedOperationException("no equalizer effect");
        }
    }

    @Test
    @Config(shadows = RefusedEqualizer.class)
    public void withTheEffectsRefusedTheControlsStillWork() throws Exception {
        open();
        // With no equalizer, a drag and a knob turn still move their views: the knob reaches 6 and
        // the pick is stored.
        slide(0, 1);
        turn(R.id.rll_control_bass, 7.5, 97.5, 97.5);
        assertEquals(6, knob(R.id.rll_control_bass));
        pick(5);
        assertEquals(5, prefs.getIntData("TYPE_EQ"));
        // Turning the switch off resets the bass knob to 0 and the header to the default preset,
        // even without effects.
        view(R.id.img_thumb_sw).performClick();
        idle();
        assertEquals(0, knob(R.id.rll_control_bass));
        assertEquals(app.getString(R.string.defaultt), header());
    }

    @Test
    public void switchOffFlattensGreysAndBlocksControlsAndOnGivesThemBack() throws Exception {
        open();
        Equalizer eq = effect("mEqualizer");
        slide(0, 1);
        // Off after a full drag: the bands go flat.
        view(R.id.img_thumb_sw).performClick();
        idle();
        assertFlat(eq);
        // Off shows a grey track, a ladder that cannot draw, and visible overlay and "off" views.
        assertEquals(0xFF9E9E9E, trackColor(view(R.id.sb_60)));
        assertFalse(((LadderEqualizer) view(R.id.ladder_60)).isCanDraw());
        assertEquals(View.VISIBLE, view(R.id.view_invisible).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.tv_sw_off).getVisibility());
        // Input while off changes nothing: the band level and the knob stay at 0.
        slide(0, 1);
        turn(R.id.rll_control_bass, 7.5, 97.5, 97.5);
        assertEquals(0, eq.getBandLevel((short) 0));
        assertEquals(0, knob(R.id.rll_control_bass));

        view(R.id.img_thumb_sw).performClick();
        idle();
        // On again restores the cyan track and hides the overlay, and a full drag once more gives
        // 1303.
        assertEquals(0xFF00E5FF, trackColor(view(R.id.sb_60)));
        assertTrue(((LadderEqualizer) view(R.id.ladder_60)).isCanDraw());
        assertEquals(View.INVISIBLE, view(R.id.view_invisible).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.tv_sw_on).getVisibility());
        slide(0, 1);
        assertEquals(1303, eq.getBandLevel((short) 0));

        // Left while off, the screen opens on again and one click turns it off.
        view(R.id.img_thumb_sw).performClick();
        go(Const.GO_TO_SETTING);
        go(Const.GO_TO_EQUALIZER);
        // The screen shows "on" after the revisit, and the single click that follows brings the
        // overlay back.
        assertEquals(View.VISIBLE, view(R.id.tv_sw_on).getVisibility());
        view(R.id.img_thumb_sw).performClick();
        idle();
        assertEquals(View.VISIBLE, view(R.id.view_invisible).getVisibility());
    }
}
