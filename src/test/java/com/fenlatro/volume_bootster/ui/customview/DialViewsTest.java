package com.fenlatro.volume_bootster.ui.customview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.fenlatro.volume_bootster.common.Const;
import com.fenlatro.volume_bootster.ui.base.BaseAnolog;
import com.fenlatro.volume_bootster.ui.customview.analog.AnalogControllerClassic;
import com.fenlatro.volume_bootster.ui.customview.analog.AnalogControllerDefault;
import com.fenlatro.volume_bootster.ui.customview.analog.AnalogControllerLightGod;
import com.fenlatro.volume_bootster.ui.customview.analog.AnalogControllerLightGreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** The volume knobs and the preset rings, laid out and drawn for real (native graphics). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DialViewsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static void layout(View view, int size) {
        int spec = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
        view.measure(spec, spec);
        view.layout(0, 0, size, size);
    }

    private static Bitmap drawn(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** A touch at the middle of a 15° sector, sectors counted clockwise from the bottom. */
    private static void touch(View knob, int action, int sector) {
        double a = Math.toRadians(97.5 + 15 * sector);
        float r = knob.getWidth() / 3f;
        long now = SystemClock.uptimeMillis();
        knob.dispatchTouchEvent(MotionEvent.obtain(now, now, action,
                (float) (knob.getWidth() / 2f + r * Math.cos(a)), (float) (knob.getHeight() / 2f + r * Math.sin(a)), 0));
    }

    @Test
    public void knobsKeepTheirShapeAndPlaceThroughLayoutsAndAQuickDragAcrossTheBottom() {
        // Laid out again at a new size, a knob draws as one made at that size.
        AnalogControllerClassic resized = new AnalogControllerClassic(activity);
        layout(resized, 400);
        layout(resized, 300);
        AnalogControllerClassic made = new AnalogControllerClassic(activity);
        layout(made, 300);
        assertTrue(drawn(resized).sameAs(drawn(made)));

        // and keeps where it was turned to.
        AnalogControllerLightGod god = new AnalogControllerLightGod(activity);
        layout(god, 300);
        god.setProgress(20);
        layout(god, 400);
        assertEquals(20, god.getProgress());

        // A first layout pass at no width, then a real one.
        AnalogControllerLightGreen green = new AnalogControllerLightGreen(activity);
        green.requestLayout();
        layout(green, 0);
        layout(green, 300);
        drawn(green);

        // From the bottom-left sector past the bottom to the bottom-right one in a single move is
        // two steps down, not most of a turn up.
        AnalogControllerDefault knob = new AnalogControllerDefault(activity);
        layout(knob, 400);
        knob.setProgress(3);
        knob.setOnProgressChangedListener(new BaseAnolog.onProgressChangedListener() {
            @Override
            public void onProgressChanged(int progress) {
            }

            @Override
            public void onProgressChanning(int progress) {
            }
        });
        touch(knob, MotionEvent.ACTION_DOWN, 1);
        touch(knob, MotionEvent.ACTION_MOVE, -1);
        touch(knob, MotionEvent.ACTION_UP, -1);
        assertEquals(1, knob.getProgress());
    }

    @Test
    public void ringFillStopsWhenTheTotalIsNotAMultipleOfTheStep() {
        CircleProcess ring = new CircleProcess(activity);
        layout(ring, 300);
        ring.setType(Const.TYPE_VOLUME_CONTROL_SETTING);
        ring.setTotal(22);
        ring.setTimeDelay(50);
        ring.setDraw(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }
}
