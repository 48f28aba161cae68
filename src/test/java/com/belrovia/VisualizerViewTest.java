/*
 * Robolectric tests of VisualizerView inside a real activity window, reaching private fields by
 * reflection. One sets an FFT capture on the shadow of the view's audio Visualizer and checks that
 * the view then draws; the other starts recording and checks that detaching the view ends the
 * recording thread and leaves its AudioRecord uninitialized.
 */
package com.belrovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioRecord;
import android.media.audiofx.Visualizer;
import android.os.Looper;
import android.view.ViewGroup;

import com.belrovia.amplitude.Amplitude;
import com.belrovia.utils.TypeVisualizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowVisualizer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VisualizerViewTest {

    @Test
    public void drawsWhatTheSessionPlays() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VisualizerView view = new VisualizerView(activity);
        activity.setContentView(view, new ViewGroup.LayoutParams(400, 400));
        shadowOf(Looper.getMainLooper()).idle();
        // Animation frames then come only as the clock is moved on, not all at once.
        ShadowChoreographer.setPaused(true);
        view.setType(TypeVisualizer.Fire_Dance);
        view.setEnable(true);
        // Enabled but with no audio data yet, the view must draw nothing at all.
        assertEquals(0, paintedPixels(view));

        // The session plays a loud bass tone: FFT bin 3 at 100 of 128.
        Visualizer visualizer = ReflectionHelpers.getField(ReflectionHelpers.getField(view, "dbmHandler"), "visualizer");
        ShadowVisualizer device = Shadow.extract(visualizer);
        device.setSource(new ShadowVisualizer.VisualizerSource() {
            @Override
            public int getFft(byte[] fft) {
                // In the Android FFT capture format, bytes 2k and 2k+1 hold the real and imaginary
                // parts of bin k, so index 6 is the real part of bin 3.
                fft[6] = 100;
                return Visualizer.SUCCESS;
            }
        });
        // Hands one capture from the source to the registered listener; the 300 ms of looper time
        // after it let the paused animation frames run and draw the new level.
        device.triggerDataCapture();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        assertTrue(paintedPixels(view) > 0);
    }

    @Test
    public void leavingTheScreenFreesTheMicrophone() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VisualizerView view = new VisualizerView(activity);
        activity.setContentView(view, new ViewGroup.LayoutParams(400, 400));
        view.startRecord();
        Amplitude amplitude = ReflectionHelpers.getField(view, "testAmplitude");
        // Waits up to 500 × 10 ms = 5 s of real time for the recording thread to publish its
        // handler, so the removal below happens while it runs.
        for (int i = 0; i < 500 && amplitude.getHandler() == null; i++) {
            Thread.sleep(10);
        }

        ((ViewGroup) view.getParent()).removeView(view);
        // Removing the view is the only step between the start and these checks, so detaching
        // alone must end the thread within five seconds.
        amplitude.join(5000);

        assertFalse(amplitude.isAlive());
        AudioRecord record = ReflectionHelpers.getField(amplitude, "ar");
        // AudioRecord reports STATE_UNINITIALIZED once released, so this state shows the
        // microphone was let go.
        assertEquals(AudioRecord.STATE_UNINITIALIZED, record.getState());
    }

    private static int paintedPixels(VisualizerView view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        int painted = 0;
        for (int pixel : pixels) {
            if (pixel != 0) {
                painted++;
            }
        }
        return painted;
    }
}
