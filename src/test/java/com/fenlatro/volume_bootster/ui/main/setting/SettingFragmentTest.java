/*
 * Exercises the settings screen as reached from the volume screen's settings button. It checks
 * that each row highlights and opens its screen, that back returns to the volume screen, and that
 * the like row shows a toast. Two further rows turn the stored consent flag off and on behind a
 * confirmation dialog, checked by whether the consent dialog appears at the next start. Every
 * click goes through press(), which waits a wall-clock second first. idle() here moves the looper
 * clock a second, so delayed posts run too.
 */
package com.fenlatro.volume_bootster.ui.main.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.fenlatro.volume_bootster.R;
import com.fenlatro.volume_bootster.common.Const;
import com.fenlatro.volume_bootster.ui.customview.CircleProcess;
import com.fenlatro.volume_bootster.ui.main.MainActivity;
import com.fenlatro.volume_bootster.ui.main.effect.EffectFragment;
import com.fenlatro.volume_bootster.ui.main.equalizer.EqualizerFragment;
import com.fenlatro.volume_bootster.ui.main.themes.ThemesFragment;
import com.fenlatro.volume_bootster.ui.main.volume.VolumeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The settings screen as a user meets it: reached from the volume screen's settings button, each
 * row clicked in turn.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same "data" preferences the app keeps its "isAllowed" consent flag in.
     */
    private final SharedPreferences data = app.getSharedPreferences("data", Context.MODE_PRIVATE);
    private ActivityController<MainActivity> controller;

    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
    }

    @After
    public void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
            idle();
        }
    }

    private static void idle() {
        // Moves the simulated clock forward a second, so tasks posted with a delay also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private Fragment shown() {
        return controller.get().getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Clicks the view with the given id on the screen shown. The screens drop a click that comes
     * less than a second (of the wall clock) after the last one.
     */
    private void press(int id) throws InterruptedException {
        Thread.sleep(1000);
        // Does not idle, so a caller can check state before the posted screen change runs.
        controller.get().findViewById(id).performClick();
    }

    /** Clicks, then lets the posted work run. */
    private void click(int id) throws InterruptedException {
        press(id);
        idle();
    }

    @Test
    public void rowsHighlightAndOpenTheirScreensBackReturnsAndLikeThanks() throws InterruptedException {
        data.edit().putBoolean("isAllowed", true).commit();
        start();
        // Each row lists its clickable view, its circle and its selected marker; screens holds
        // what each row opens, in the same order.
        int[][] rows = {{R.id.setting_theme_click, R.id.img_setting_themes_circle, R.id.img_setting_themes_selected},
                {R.id.setting_equalizer_click, R.id.img_setting_eq_circle, R.id.img_setting_equalizier_selected},
                {R.id.setting_effect_click, R.id.img_setting_effect_circle, R.id.img_setting_effect_selected}};
        Class<?>[] screens = {ThemesFragment.class, EqualizerFragment.class, EffectFragment.class};
        click(R.id.img_volume_setting_click);
        for (int i = 0; i < rows.length; i++) {
            assertTrue(shown() instanceof SettingFragment);
            press(rows[i][0]);
            // Checked between press and idle: the highlight shows before the screen changes.
            assertTrue(((CircleProcess) controller.get().findViewById(rows[i][1])).isDraw());
            assertEquals(View.VISIBLE, controller.get().findViewById(rows[i][2]).getVisibility());
            idle();
            assertEquals(screens[i], shown().getClass());
            // what each of those screens' back buttons sends
            app.sendBroadcast(new Intent(Const.GO_TO_SETTING));
            idle();
        }
        click(R.id.img_setting_back);
        assertTrue(shown() instanceof VolumeFragment);
        click(R.id.img_volume_setting_click);
        click(R.id.setting_feedBack_click);
        // Compared against the toast text exactly as written.
        assertEquals("谢谢你的赞", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recommendationOffAsksConsentAtTheNextStartAndOnDoesNot() throws InterruptedException {
        data.edit().putBoolean("isAllowed", true).commit();
        start();
        click(R.id.img_volume_setting_click);
        // This row turns consent off after confirmation. Reading with a default of true makes a
        // missing key fail the check.
        click(R.id.setting_feedBack_click2);
        confirm();
        assertFalse(data.getBoolean("isAllowed", true));
        assertEquals("关闭成功,退出APP后需要重新授权！", ShadowToast.getTextOfLatestToast());

        // Restarting shows the consent dialog again because the flag is now false.
        close();
        start();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        assertNotNull(agreement.findViewById(R.id.user_privacy_ok));

        click(R.id.img_volume_setting_click);
        // This row turns consent back on after confirmation, while the consent dialog from this
        // start is still open and unanswered.
        click(R.id.textView10);
        confirm();
        assertTrue(data.getBoolean("isAllowed", false));
        assertEquals("打开成功！", ShadowToast.getTextOfLatestToast());
        close();
        // Cleared so a null afterwards proves the next start showed no dialog.
        ShadowDialog.reset();
        start();
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Presses the positive button of the newest dialog, which must be an AppCompat AlertDialog,
     * then idles so its effects land.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }
}
