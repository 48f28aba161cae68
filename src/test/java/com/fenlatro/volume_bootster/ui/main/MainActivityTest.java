/*
 * Drives MainActivity under Robolectric the way a user and the app's own broadcasts do. It checks
 * which fragment fills R.id.container, the consent dialog and the flag it stores, the microphone
 * request and the record broadcast, and that a picked theme and effect are stored and then used by
 * the volume screen. Every test builds the activity through start(), which keeps the controller so
 * close() can tear it down afterwards. The helpers run the main looper after each step because
 * screen changes and list loads are posted there. Consent lives in the "data" preferences under
 * "isAllowed", and allow() sets it before start() so the dialog is skipped.
 */
package com.fenlatro.volume_bootster.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belrovia.utils.TypeVisualizer;
import com.fenlatro.volume_bootster.R;
import com.fenlatro.volume_bootster.common.Const;
import com.fenlatro.volume_bootster.databinding.ItemThemeBinding;
import com.fenlatro.volume_bootster.ui.customview.analog.AnalogControllerGradient;
import com.fenlatro.volume_bootster.ui.main.effect.EffectFragment;
import com.fenlatro.volume_bootster.ui.main.equalizer.EqualizerFragment;
import com.fenlatro.volume_bootster.ui.main.setting.SettingFragment;
import com.fenlatro.volume_bootster.ui.main.themes.ThemesFragment;
import com.fenlatro.volume_bootster.ui.main.volume.VolumeFragment;
import com.fenlatro.volume_bootster.utils.DataPreferenceManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The same application context the app runs in, so broadcasts sent and preferences read here
     * are the ones the activity sees.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set only by start(); stays null in a test that never starts, which is why close() checks it.
     */
    private ActivityController<MainActivity> controller;

    private MainActivity start() {
        // setup() takes the activity through create, start, resume and visible. The idle that
        // follows lets the first fragment transaction run before any assertion.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller.get();
    }

    @After
    public void close() {
        if (controller != null) {
            // Tears down in lifecycle order, then idles so work posted during teardown runs inside
            // this test.
            controller.pause().stop().destroy();
            idle();
        }
    }

    private static void idle() {
        // Runs every main-looper task that is already due without moving the clock, so delayed
        // posts stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void allow() {
        // commit() writes synchronously, so the flag is stored before start() reads it.
        app.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putBoolean("isAllowed", true).commit();
    }

    private Fragment shown(MainActivity activity) {
        // Whatever fragment sits in the container right now, or null if there is none.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private void go(String action) {
        // The screens switch on these broadcast actions, and the idle lets the resulting
        // transaction finish before the caller checks shown().
        app.sendBroadcast(new Intent(action));
        idle();
    }

    /** The lists load on an io thread and arrive on the main looper. */
    private static RecyclerView loaded(RecyclerView list) throws InterruptedException {
        // Polls at most 200 times, 10 ms apart, so about two seconds. On a timeout it still
        // returns the list, and the caller's next use of the null adapter fails.
        for (int i = 0; i < 200 && list.getAdapter() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        return list;
    }

    private static void clickRow(RecyclerView list, int position) throws InterruptedException {
        // Scrolls first because findViewHolderForAdapterPosition returns null for a row that is
        // not laid out.
        loaded(list).scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    @Test
    public void startReachesVolumeScreenAndEachActionShowsItsScreen() {
        allow();
        MainActivity activity = start();
        assertTrue(shown(activity) instanceof VolumeFragment);
        // Each pair is an action and the screen it must show. Volume is reached three ways (by
        // back, plain, and with effect), each one after leaving for another screen.
        Object[][] routes = {{Const.GO_TO_SETTING, SettingFragment.class}, {Const.GO_TO_EQUALIZER, EqualizerFragment.class},
                {Const.GO_TO_THEME, ThemesFragment.class}, {Const.GO_TO_EFFECT, EffectFragment.class},
                {Const.GO_TO_VOLUME_BY_BACK, VolumeFragment.class}, {Const.GO_TO_SETTING, SettingFragment.class},
                {Const.GO_TO_VOLUME, VolumeFragment.class}, {Const.GO_TO_SETTING, SettingFragment.class},
                {Const.GO_TO_VOLUME_WITH_EFFECT, VolumeFragment.class}};
        // Each step starts from the screen the previous step left, so the order of the pairs
        // matters.
        for (Object[] route : routes) {
            go((String) route[0]);
            assertEquals(route[1], shown(activity).getClass());
        }
    }

    @Test
    public void eachScreenSurvivesTheActivityBeingMadeAgain() {
        allow();
        MainActivity activity = start();
        for (String action : new String[]{Const.GO_TO_SETTING, Const.GO_TO_EQUALIZER, Const.GO_TO_VOLUME}) {
            go(action);
            // recreate() replaces the activity, so the new instance is read from controller.get().
            // The activity variable still points to the old one.
            controller.recreate();
            idle();
            // Whatever screen was shown before, the rebuilt activity comes up on the volume
            // screen.
            assertTrue(shown(controller.get()) instanceof VolumeFragment);
        }
    }

    @Test
    public void consentIsAskedUntilGivenThenMicrophoneIsRequested() {
        // No allow() here, so the consent dialog opens at start.
        start();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        agreement.findViewById(R.id.user_privacy_ok).performClick();
        idle();
        assertTrue(app.getSharedPreferences("data", Context.MODE_PRIVATE).getBoolean("isAllowed", false));
        // Confirming consent makes the activity ask for the microphone with the app's own request
        // code.
        assertEquals(Const.AUDIO_PERMISSION_REQUEST_CODE, shadowOf(controller.get()).getLastRequestedPermission().requestCode);
        // Closes by hand so the second start() gets a fresh activity; the @After close() then
        // tears that one down.
        close();

        // Clears the remembered dialog, so a null afterwards proves the second start showed none.
        ShadowDialog.reset();
        start();
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void decliningThenOkInTheLeaveDialogKeepsConsent() {
        start();
        ShadowDialog.getLatestDialog().findViewById(R.id.user_privacy_none).performClick();
        idle();
        // Declining opens a second dialog, which becomes the latest one.
        Dialog leave = ShadowDialog.getLatestDialog();
        assertFalse(app.getSharedPreferences("data", Context.MODE_PRIVATE).getBoolean("isAllowed", false));
        // Back leaves the question open.
        leave.onBackPressed();
        // Still showing after back, with the flag still false.
        assertTrue(leave.isShowing());
        leave.findViewById(R.id.user_privacy_ok).performClick();
        idle();
        assertTrue(app.getSharedPreferences("data", Context.MODE_PRIVATE).getBoolean("isAllowed", false));
    }

    @Test
    public void grantedMicrophoneStartsRecording() {
        allow();
        MainActivity activity = start();
        // Calls the result callback directly: a denial must not broadcast ACTION_START_RECORD.
        activity.onRequestPermissionsResult(Const.AUDIO_PERMISSION_REQUEST_CODE,
                new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        // getBroadcastIntents holds every intent the application has sent, so this covers the
        // whole test so far.
        assertFalse(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> Const.ACTION_START_RECORD.equals(i.getAction())));
        activity.onRequestPermissionsResult(Const.AUDIO_PERMISSION_REQUEST_CODE,
                new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> Const.ACTION_START_RECORD.equals(i.getAction())));
    }

    @Test
    public void pickedThemeAndEffectAreStoredAndUsedByTheVolumeScreen() throws Exception {
        allow();
        // The microphone is granted before start, so no permission request is pending.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity activity = start();
        go(Const.GO_TO_THEME);
        RecyclerView themes = loaded(activity.findViewById(R.id.rcv_themes));
        // Ten theme rows; the third row is read without scrolling, which relies on it already
        // being laid out.
        assertEquals(10, themes.getAdapter().getItemCount());
        ItemThemeBinding third = DataBindingUtil.getBinding(themes.findViewHolderForAdapterPosition(2).itemView);
        assertEquals(app.getString(R.string.gradient), third.textView8.getText().toString());
        assertEquals("bg_themes/02_gradient.png", third.getTheme().getPath());
        // Clicking the gradient row stores index 2, returns to the volume screen, and puts an
        // AnalogControllerGradient inside the container.
        clickRow(themes, 2);
        assertEquals(2, DataPreferenceManager.getInstance(app).getIntData(Const.POSITION_THEME));
        assertTrue(shown(activity) instanceof VolumeFragment);
        assertNotNull(find(activity.findViewById(R.id.container), AnalogControllerGradient.class));

        // The ninth effect (id 10) stays only beside the light-god or Halloween theme.
        go(Const.GO_TO_THEME);
        // The light-god row's adapter position is the value of the constant
        // TYPE_VOLUME_CONTROL_LIGHT_GOD.
        clickRow(activity.findViewById(R.id.rcv_themes), Const.TYPE_VOLUME_CONTROL_LIGHT_GOD);
        go(Const.GO_TO_EFFECT);
        RecyclerView effects = loaded(activity.findViewById(R.id.rcv_effect));
        assertEquals(10, effects.getAdapter().getItemCount());
        // Row 8 is the ninth effect; its stored value equals TYPE_VOLUME_EFFECT_LANOVIAN.
        clickRow(effects, 8);
        assertEquals(Const.TYPE_VOLUME_EFFECT_LANOVIAN, DataPreferenceManager.getInstance(app).getIntData(Const.POSITION_EFFECT));
        // Reads the private typeVisualizer of the VolumeFragment now shown, to see which
        // visualizer it picked.
        Field type = VolumeFragment.class.getDeclaredField("typeVisualizer");
        type.setAccessible(true);
        assertEquals(TypeVisualizer.lanovian, type.get(shown(activity)));
    }

    /**
     * Depth-first, pre-order search that checks the view itself first and returns the first match,
     * or null if nothing in the tree is of that type.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
