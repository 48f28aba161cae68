/*
 * End-to-end Robolectric tests of the volume screen. Each test stores a theme and effect, starts
 * MainActivity, and acts on it with touches, clicks, simulated volume keys or media-session
 * events. It then checks the seek bar, knob, preset rings, stream volume, LoudnessEnhancer gain
 * and notification text. setUp clears three static singletons and creates a single VolumeService
 * that is never started directly. run() pumps the main looper and forwards each queued service
 * start to that service, so every action is followed by run() before asserting. close() tears the
 * activity down and is also called mid-test to reopen with other settings or to watch the service
 * alone.
 */
package com.fenlatro.volume_bootster.ui.main.volume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaMetadata;
import android.media.audiofx.LoudnessEnhancer;
import android.media.audiofx.Visualizer;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.belrovia.VisualizerView;
import com.belrovia.utils.TypeVisualizer;
import com.fenlatro.volume_bootster.R;
import com.fenlatro.volume_bootster.common.Const;
import com.fenlatro.volume_bootster.service.NotificationListener;
import com.fenlatro.volume_bootster.service.VolumeService;
import com.fenlatro.volume_bootster.ui.base.BaseAnolog;
import com.fenlatro.volume_bootster.ui.customview.CircleProcess;
import com.fenlatro.volume_bootster.ui.customview.analog.*;
import com.fenlatro.volume_bootster.ui.main.MainActivity;
import com.fenlatro.volume_bootster.utils.AudioUtils;
import com.fenlatro.volume_bootster.utils.DataPreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaSessionManager;
import org.robolectric.shadows.ShadowVisualizer;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * The volume screen as a user meets it: MainActivity starts, the splash hands over, and every
 * service start the app asks for is handed to VolumeService as the system would. Robolectric's
 * audio, media-session, notification and effect shadows stand for the device.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VolumeFragmentTest {
    /**
     * The four preset rings in the order 50%, 100%, 150%, max; assertRing expects exactly one of
     * them drawn, or none when given 0.
     */
    private static final int[] RINGS = {R.id.process_50, R.id.process_100, R.id.process_150, R.id.process_max};
    private final Application app = RuntimeEnvironment.getApplication();
    private final AudioManager audio = app.getSystemService(AudioManager.class);
    private ActivityController<MainActivity> controller;
    /**
     * Built once per test and only created here; its starts come solely through run(), which
     * replays the intents the app queued.
     */
    private ServiceController<VolumeService> service;
    /**
     * Grows across the whole test so each replayed start gets a fresh id, as the system would
     * give.
     */
    private int startId;

    @Before
    public void setUp() {
        // The app's singletons outlive a test: each test starts the app afresh.
        ReflectionHelpers.setStaticField(VolumeFragment.class, "INSTANCE", null);
        // gain() reads this field, so it works only after the app has made a new enhancer in this
        // test.
        ReflectionHelpers.setStaticField(AudioUtils.class, "loudness", null);
        ReflectionHelpers.setStaticField(DataPreferenceManager.class, "mInstance", null);
        app.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putBoolean("isAllowed", true).commit();
        // The service exists before the activity, so starts queued during setup() have a target
        // when run() replays them.
        service = Robolectric.buildService(VolumeService.class).create();
    }

    @After
    public void close() {
        // close() is also called inside tests; the null check and the reset below keep the @After
        // call from destroying the same activity twice.
        if (controller != null) {
            controller.pause().stop().destroy();
            // Lets teardown work and any service start it queues reach VolumeService, which later
            // assertions on the closed screen rely on.
            run();
            controller = null;
        }
    }

    private MainActivity start(int theme, int effect) {
        // Written through the freshly reset singleton before the activity is built, so the screen
        // reads this theme and effect as it is created.
        DataPreferenceManager.getInstance(app).writeIntData(Const.POSITION_THEME, theme);
        DataPreferenceManager.getInstance(app).writeIntData(Const.POSITION_EFFECT, effect);
        // setup() runs create, start, resume and makes the window visible; the views are laid out
        // only after the run() that follows.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        run();
        return controller.get();
    }

    /** Runs the main looper a second at a time, handing each service start to VolumeService. */
    private void run() {
        Intent intent;
        do {
            // Each pass advances the clock one second so delayed posts run too; the loop repeats
            // while a start was found, since handling one may queue more work or another start.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            intent = shadowOf(app).getNextStartedService();
            if (intent != null) {
                // Flags 0 means a plain start; the id is unique within the test.
                service.withIntent(intent).startCommand(0, ++startId);
            }
        } while (intent != null);
    }

    /** What a hardware volume key does: the level changes and the system settings announce it. */
    private void pressVolumeKeysTo(int level) {
        // Flags 0 shows no system UI; the stream level changes at once.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, level, 0);
        // The settings URI is notified by hand so that content observers registered on it fire as
        // they would after a key press.
        app.getContentResolver().notifyChange(Settings.System.getUriFor("volume_music_speaker"), null);
        run();
    }

    private View notificationView() {
        // Relies on the app posting its notification with id 1; a missing one gives null and the
        // next line fails.
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
        // Inflates the notification's RemoteViews into real views so their text can be read and
        // their buttons clicked.
        return notification.contentView.apply(app, null);
    }

    private String notified() {
        return ((TextView) notificationView().findViewById(R.id.tv_notif_current_volume)).getText().toString();
    }

    private int volume() {
        return audio.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    private static int gain() {
        // The target gain is a float in millibels; the cast truncates it, e.g. 8000.0 gives 8000.
        return (int) ((LoudnessEnhancer) ReflectionHelpers.getStaticField(AudioUtils.class, "loudness")).getTargetGain();
    }

    private static BaseAnolog knob(MainActivity activity) {
        // The theme decides which knob class sits as the first child of this container.
        return (BaseAnolog) ((ViewGroup) activity.findViewById(R.id.rll)).getChildAt(0);
    }

    private static void assertRing(MainActivity activity, int lit) {
        for (int ring : RINGS) {
            // For lit = 0 every ring must be off.
            assertEquals(ring == lit, ((CircleProcess) activity.findViewById(ring)).isDraw());
        }
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Goes straight to the view, so x and y are in the view's own frame; tap() instead goes
        // through the window.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** A finger's tap through the activity's window at the middle of the view. */
    private void tap(MainActivity activity, View view) {
        int[] at = new int[2];
        // Window coordinates are needed because the event enters through the activity, which
        // routes it to whatever view lies under that point.
        view.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // DOWN and UP share one timestamp, so the gesture is a tap and not a long press.
            activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action,
                    at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0));
        }
        run();
    }

    /** Turns the knob clockwise by the given number of 15° steps, starting just past its bottom. */
    private void turn(BaseAnolog knob, int steps) {
        // A radius of a third of the width keeps every touch point inside the knob.
        float r = knob.getWidth() / 3f;
        for (int s = 0; s <= steps + 1; s++) {
            // Screen y points down, so 90° is straight below the centre and rising angles run
            // clockwise; for steps = 7 the finger goes down at 97.5°, moves to 112.5° … 202.5° and
            // lifts at 202.5°.
            double a = Math.toRadians(97.5 + 15 * Math.min(s, steps));
            // s = 0 presses, s = 1 … steps moves, and s = steps + 1 lifts at the last angle
            // because of the min above.
            touch(knob, s == 0 ? MotionEvent.ACTION_DOWN : s > steps ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE,
                    (float) (knob.getWidth() / 2f + r * Math.cos(a)), (float) (knob.getHeight() / 2f + r * Math.sin(a)));
        }
        run();
    }

    @Test
    public void draggingTheBarSetsTheVolumeMovesTheKnobAndNotifies() {
        MainActivity activity = start(Const.TYPE_VOLUME_CONTROL_DEFAULT, 0);
        SeekBar bar = activity.findViewById(R.id.seekBar);
        // 60% of the track between the paddings, so a bar running 0 to 100 lands on 60.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * 0.6f;
        touch(bar, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f);
        touch(bar, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f);
        run();
        assertEquals(60, bar.getProgress());
        // 60% of the default 15-step music stream is 9.
        assertEquals(9, volume());
        assertEquals(10, knob(activity).getProgress());
        assertEquals(" 60%", notified());
    }

    @Test
    public void turningTheKnobMovesBarAndVolumeAndItsEndsSelectThePresets() {
        // 3 of 15 steps is 20%, which the bar shows on opening.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        MainActivity activity = start(Const.TYPE_VOLUME_CONTROL_DEFAULT, 0);
        SeekBar bar = activity.findViewById(R.id.seekBar);
        assertEquals(20, bar.getProgress());
        // The assertions expect 5 bar points per step: 20 + 7 × 5 = 55, and 55% of 15 is 8.25,
        // stored as 8.
        turn(knob(activity), 7);
        assertEquals(55, bar.getProgress());
        assertEquals(8, volume());
        // Mid-range, so no preset ring is drawn.
        assertRing(activity, 0);
        // The further turns light the 100%, then 150%, then max ring, and the notification follows
        // the boost.
        turn(knob(activity), 7);
        assertRing(activity, R.id.process_100);
        turn(knob(activity), 1);
        assertRing(activity, R.id.process_150);
        assertEquals(" 150%", notified());
        turn(knob(activity), 1);
        assertRing(activity, R.id.process_max);
        assertEquals(" " + app.getString(R.string.max), notified());
    }

    @Test
    public void presetButtonsSetVolumeHighlightAndBoost() {
        // Halloween theme, because the selected text colour checked below is that theme's colour.
        MainActivity activity = start(Const.TYPE_VOLUME_MARRY_HALLOWEEN, 0);
        // Columns: ring, selected image, button, expected stream volume, enhancer gain,
        // notification text. 50% gives 7 of 15; 150% and max keep the stream full and add gains of
        // 4000 and 8000.
        Object[][] presets = {
                {R.id.process_50, R.id.img_volume_50_selected, R.id.btn_50, 7, 0, " 50%"},
                {R.id.process_100, R.id.img_volume_100_selected, R.id.btn_100, 15, 0, " 100%"},
                {R.id.process_150, R.id.img_volume_150_selected, R.id.btn_150, 15, 4000, " 150%"},
                {R.id.process_max, R.id.img_volume_max_selected, R.id.btn_max, 15, 8000, " " + app.getString(R.string.max)}};
        int selectedText = app.getColor(R.color.color_text_halloween_selected);
        for (Object[] preset : presets) {
            // Tapped through the window, so the button's real position and hit area are used.
            tap(activity, activity.findViewById((int) preset[2]));
            assertRing(activity, (int) preset[0]);
            for (Object[] other : presets) {
                // Only the chosen preset shows its selected image and selected text colour; all
                // others must be off.
                assertEquals(other == preset, activity.findViewById((int) other[1]).getVisibility() == View.VISIBLE);
                assertEquals(other == preset, ((TextView) activity.findViewById((int) other[2])).getCurrentTextColor() == selectedText);
            }
            assertEquals(preset[3], volume());
            assertEquals(preset[4], gain());
            assertEquals(preset[5], notified());
        }
    }

    @Test
    public void volumeChangedOutsideTheAppMovesTheBar() {
        MainActivity activity = start(Const.TYPE_VOLUME_CONTROL_DEFAULT, 0);
        // 6 of 15 steps is 40%.
        pressVolumeKeysTo(6);
        assertEquals(40, ((SeekBar) activity.findViewById(R.id.seekBar)).getProgress());
        assertEquals(" 40%", notified());

        // A device whose music stream has 30 steps: the screen opens, follows and, once closed,
        // the notification follows in percent of 30.
        close();
        // Changed only after close() so the next screen opens on a 30-step stream; 12, 18 and 24
        // of 30 are 40%, 60% and 80%.
        shadowOf(audio).setStreamMaxVolume(30);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 12, 0);
        activity = start(Const.TYPE_VOLUME_CONTROL_DEFAULT, 0);
        assertEquals(40, ((SeekBar) activity.findViewById(R.id.seekBar)).getProgress());
        pressVolumeKeysTo(18);
        assertEquals(60, ((SeekBar) activity.findViewById(R.id.seekBar)).getProgress());
        close();
        // With no screen open, the notification is kept current by the service alone.
        pressVolumeKeysTo(24);
        assertEquals(" 80%", notified());
    }

    @Test
    public void musicControlsAskForAccessThenFollowAndDriveTheSession() throws Exception {
        MainActivity activity = start(Const.TYPE_VOLUME_CONTROL_DEFAULT, 0);
        // Listener access is not yet enabled, so the play button opens the access dialog; its yes
        // button must close the dialog and open the notification-listener settings.
        activity.findViewById(R.id.img_music_play).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_yes).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        close();

        // Android records granted listener access in this secure setting as flattened component
        // names.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationListener.class).flattenToString());
        // A controller with a title and a playing state, registered with the session manager
        // shadow, so the reopened screen finds an active player.
        MediaController player = new MediaController(app, new MediaSession(app, "player").getSessionToken());
        shadowOf(player).setMetadata(new MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "Blue Moon").build());
        shadowOf(player).setPlaybackState(new PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0, 1).build());
        shadowOf(app.getSystemService(MediaSessionManager.class)).addController(player);
        // The file named by INPUT_LOG is deleted first so only this test's lines are read back.
        File keys = new File(System.getenv("INPUT_LOG"));
        keys.delete();
        activity = start(Const.TYPE_VOLUME_CONTROL_DEFAULT, 0);
        // One session listener and one player callback, however often the screen starts.
        controller.pause().stop().start().resume();
        // The shadow keeps listeners in a static set, so this counts every registration made while
        // the screen was stopped and restarted.
        assertEquals(1, ((Set<?>) ReflectionHelpers.getStaticField(ShadowMediaSessionManager.class, "listeners")).size());
        assertEquals(1, shadowOf(player).getCallbacks().size());
        ImageView play = activity.findViewById(R.id.img_music_play);
        ImageView pause = activity.findViewById(R.id.img_music_pause);
        assertEquals("Blue Moon", ((TextView) activity.findViewById(R.id.tv_name_music)).getText().toString());
        assertTrue(pause.getVisibility() == View.VISIBLE && play.getVisibility() != View.VISIBLE);
        // The shadow player does not change state by itself, so its answer to the pause tap is
        // played back by hand.
        pause.performClick();
        shadowOf(player).executeOnPlaybackStateChanged(new PlaybackState.Builder().setState(PlaybackState.STATE_PAUSED, 0, 0).build());
        run();
        assertTrue(play.getVisibility() == View.VISIBLE && pause.getVisibility() != View.VISIBLE);
        // After the earlier pause, these taps send play, next and previous in that order.
        for (int button : new int[]{R.id.img_music_play, R.id.img_music_next, R.id.img_music_pre}) {
            Thread.sleep(900); // the screen takes one media tap per 800 ms
            activity.findViewById(button).performClick();
        }
        // Standard Android media key codes: 127 pause, 126 play, 87 next, 88 previous.
        List<String> expected = Arrays.asList("keyevent 127", "keyevent 126", "keyevent 87", "keyevent 88");
        // Polls for up to 50 × 100 ms, about five seconds, until the file holds all four lines.
        for (int i = 0; i < 50 && !(keys.exists() && Files.readAllLines(keys.toPath()).size() == 4); i++) {
            Thread.sleep(100);
        }
        assertEquals(expected, Files.readAllLines(keys.toPath()));
    }

    @Test
    public void grantedMicrophoneDrawsTheStoredEffectAndEffectsKeepToTheirThemes() {
        MainActivity activity = start(Const.TYPE_VOLUME_CONTROL_DEFAULT, Const.TYPE_VOLUME_EFFECT_ELISE);
        // The permission is granted before the result callback is called, as the system dialog
        // would do.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        activity.onRequestPermissionsResult(Const.AUDIO_PERMISSION_REQUEST_CODE,
                new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_GRANTED});
        run();
        VisualizerView view = activity.findViewById(R.id.visual_lizer);
        // The stored Elise effect is expected to draw as Fire_Dance.
        assertEquals(TypeVisualizer.Fire_Dance, ReflectionHelpers.getField(view, "type"));
        // No capture data has arrived yet, so the view paints nothing.
        assertEquals(0, paintedPixels(view));
        // The view's Visualizer is reached through its dbmHandler field, so its shadow can be fed
        // data.
        ShadowVisualizer device = Shadow.extract(ReflectionHelpers.getField(ReflectionHelpers.getField(view, "dbmHandler"), "visualizer"));
        device.setSource(new ShadowVisualizer.VisualizerSource() {
            @Override
            public int getFft(byte[] fft) {
                // A single non-zero FFT value is enough for the effect to paint pixels.
                fft[6] = 100;
                return Visualizer.SUCCESS;
            }
        });
        // Animation frames then come only as the clock is moved on, not all at once (the screens
        // below are opened with frames running again).
        ShadowChoreographer.setPaused(true);
        // Hands the source's data to the capture listener; the 300 ms that follow let the paused
        // choreographer deliver the frames the view draws.
        device.triggerDataCapture();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(paintedPixels(view) > 0);
        ShadowChoreographer.setPaused(false);

        // {theme, stored effect, effect kept}: victory only beside football, lanovian only beside
        // light god or Halloween.
        int[][] rules = {{Const.TYPE_VOLUME_CONTROL_FOOTBALl, 11, 11}, {Const.TYPE_VOLUME_CONTROL_DEFAULT, 11, 0},
                {Const.TYPE_VOLUME_MARRY_HALLOWEEN, 10, 10}, {Const.TYPE_VOLUME_CONTROL_GRADIENT, 10, 0}};
        for (int[] rule : rules) {
            close();
            activity = start(rule[0], rule[1]);
            assertEquals(rule[2], DataPreferenceManager.getInstance(app).getIntData(Const.POSITION_EFFECT));
            assertEquals(rule[2] == 0 ? TypeVisualizer.light_dance : rule[2] == 10 ? TypeVisualizer.lanovian : TypeVisualizer.victory,
                    ReflectionHelpers.getField(activity.findViewById(R.id.visual_lizer), "type"));
        }
    }

    @Test
    public void eachThemeOpensWithItsKnobBackgroundAndButtonArtAndChristmasSnows() throws Exception {
        // Expected colours for themes whose background is a plain colour.
        int dark = 0xFF1D2021;
        int black = 0xFF000000;
        // Row i belongs to theme i, since start(theme, 0) uses the loop index. Columns: knob
        // class, background as colour or resource id (see art), and the 50% button art.
        Object[][] themes = {
                {AnalogControllerDefault.class, black, R.drawable.control_volume_default},
                {AnalogControllerLightGreen.class, app.getColor(R.color.color_bg_light_green), R.drawable.control_volume_light_green},
                {AnalogControllerGradient.class, R.drawable.bg_gradient, R.drawable.control_volume_gradient},
                {AnalogControllerLightScreen.class, black, R.drawable.control_volume_default},
                {AnalogControllerLightGod.class, dark, R.drawable.control_volume_god},
                {AnalogControllerClassic.class, dark, R.drawable.control_volume_state_black},
                {AnalogControllerClassic.class, R.drawable.bg_turq, R.drawable.control_volume_turq},
                {AnalogControllerFootball.class, R.drawable.bg_football, R.drawable.control_volume_football},
                {AnalogControllerChristmas.class, R.drawable.bg_christmas, R.drawable.control_volume_christmas},
                {AnalogControllerHalloween.class, R.drawable.ic_bg_halloween, R.drawable.control_volume_halloween}};
        for (int theme = 0; theme < themes.length; theme++) {
            close();
            MainActivity activity = start(theme, 0);
            assertEquals(themes[theme][0], knob(activity).getClass());
            assertEquals(themes[theme][1], art(activity.findViewById(R.id.csl_volume_bg).getBackground()));
            assertEquals(themes[theme][2], art(((ImageView) activity.findViewById(R.id.img_volume_50)).getDrawable()));
            // Only the Christmas theme is also tapped on 100% to show the snow views.
            if (theme == Const.TYPE_VOLUME_MARRY_CHRISTMAS) {
                activity.findViewById(R.id.img_volume_100).performClick();
                run();
                assertEquals(View.VISIBLE, activity.findViewById(R.id.snowview).getVisibility());
                assertEquals(View.VISIBLE, activity.findViewById(R.id.snow_100).getVisibility());
                View root = activity.getWindow().getDecorView();
                // Renders the whole window to target/christmas.png so it can be looked at; nothing
                // asserts on the image.
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                try (FileOutputStream out = new FileOutputStream("target/christmas.png")) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
        }
    }

    @Test
    public void notificationCancelStopsTheBoostAndTheServiceFollowsTheVolumeOnceTheScreenCloses() {
        MainActivity activity = start(Const.TYPE_VOLUME_CONTROL_DEFAULT, 0);
        // The max preset sets a gain of 8000 millibels.
        activity.findViewById(R.id.img_volume_max).performClick();
        run();
        assertEquals(8000, gain());
        // Clicks the cancel button in the inflated notification, as a user would in the shade.
        notificationView().findViewById(R.id.img_notif_cancel).performClick();
        run();
        assertEquals(0, gain());
        // Cancelling removes the notification, ends the boost and takes the service out of the
        // foreground.
        assertEquals(0, shadowOf(app.getSystemService(NotificationManager.class)).size());
        assertTrue(shadowOf(service.get()).isForegroundStopped());
        close();
        // With the screen closed, a key press to 9 (60% of 15) brings the notification back from
        // the service.
        pressVolumeKeysTo(9);
        assertEquals(" 60%", notified());
    }

    /** A colour background by its colour, any other art by the resource it came from. */
    private static int art(Drawable drawable) {
        // ColorDrawables compare by ARGB value, others by the resource id Robolectric records when
        // loading them.
        return drawable instanceof ColorDrawable ? ((ColorDrawable) drawable).getColor() : shadowOf(drawable).getCreatedFromResId();
    }

    private static int paintedPixels(View view) {
        // The view must already be laid out; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        int painted = 0;
        for (int pixel : pixels) {
            // Any non-zero ARGB value counts; 0 is the fully transparent pixel an empty bitmap
            // starts with.
            if (pixel != 0) {
                painted++;
            }
        }
        return painted;
    }
}
