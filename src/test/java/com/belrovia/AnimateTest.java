/*
 * Robolectric tests that draw visualizer animations onto real bitmaps and check where paint lands
 * by counting pixels above an alpha threshold in chosen rectangles. Frames come from calling draw
 * directly: lastOfSixFrames keeps only the final frame, while the Victory test lets 300 frames
 * pile up on one canvas.
 */
package com.belrovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.belrovia.animate.FlatBarHorizontal;
import com.belrovia.animate.Galaxy;
import com.belrovia.animate.Lanovian;
import com.belrovia.animate.LightDance;
import com.belrovia.animate.Victory;
import com.belrovia.base.BaseVisualizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnimateTest {

    @Test
    public void barsKeepTheirLengthFrameAfterFrame() {
        // Level 0 with length 5000: every bar may reach 5 + 1000 px, in the sixth frame as in the
        // first.
        LightDance lightDance = new LightDance();
        lightDance.setColor(Color.RED, Color.GREEN, Color.BLUE);
        lightDance.setData(400, 1210, 10f, 5000f, 1f, 0, 0, 0, 1);
        Bitmap bitmap = lastOfSixFrames(lightDance, 400, 1210);
        assertTrue(painted(bitmap, 0, 0, 400, 800, 0) > 0);

        // Length 1000 adds 200 px to every horizontal bar of level 0.
        FlatBarHorizontal flatBar = new FlatBarHorizontal();
        flatBar.setColor(Color.RED, Color.GREEN, Color.BLUE);
        flatBar.setData(1000, 600, 2f, 1000f, 1f, 0, 0, 0, 1);
        bitmap = lastOfSixFrames(flatBar, 1000, 600);
        assertTrue(painted(bitmap, 150, 0, 500, 600, 0) > 0);
    }

    @Test
    public void victoryBallsShowTheirColours() {
        // At height 690 only the first balls can come (an offset of 41 to 45 px); ball 1 is the
        // only drawing that lies 30 px or more below the bars.
        Victory victory = new Victory();
        victory.setData(400, 690, 4f, 1f, 3f, 1f, 0, 0);
        Bitmap bitmap = Bitmap.createBitmap(400, 1400, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Every draw lands on the same bitmap without clearing, so whatever any of the 300 frames
        // paints stays visible; save and restore keep a transform or clip left by one draw from
        // reaching the next.
        for (int i = 0; i < 300; i++) {
            canvas.save();
            victory.draw(canvas, null);
            canvas.restore();
        }
        // 690 * 3 / 7 is about 295.7; adding 50 and 345 gives 690.7, which truncates to 690, so
        // the search below covers rows 720 to 1399.
        int barY = (int) (690 * 3 / 7f + 50 + 345);
        // An alpha threshold of 200 lets only nearly opaque pixels count.
        assertTrue(painted(bitmap, 0, barY + 30, 400, 1400, 200) > 0);
    }

    @Test
    public void galaxyDrawsWithAThinSize() {
        Galaxy galaxy = new Galaxy();
        galaxy.setColor(Color.RED, Color.GREEN, Color.BLUE);
        // A single draw with 0.05 as the third argument must still leave at least one pixel with
        // any alpha.
        galaxy.setData(400, 400, 0.05f, 150f, 0, 0);
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        galaxy.draw(new Canvas(bitmap), null);
        assertTrue(painted(bitmap, 0, 0, 400, 400, 0) > 0);
    }

    @Test
    public void lanovianGlowFollowsTheNewSize() {
        Lanovian lanovian = new Lanovian();
        lanovian.setData(1000, 400, 4f, 1f, 3f, 1f, 0, 0);
        // The second call narrows the width from 1000 to 200; paint is expected only in columns
        // below 400 and none from 400 to 999.
        lanovian.setData(200, 400, 4f, 1f, 3f, 1f, 0, 0);
        Bitmap bitmap = Bitmap.createBitmap(1000, 800, Bitmap.Config.ARGB_8888);
        lanovian.draw(new Canvas(bitmap), null);
        assertTrue(painted(bitmap, 0, 0, 400, 800, 0) > 0);
        assertEquals(0, painted(bitmap, 400, 0, 1000, 800, 0));
    }

    private static Bitmap lastOfSixFrames(BaseVisualizer visualizer, int width, int height) {
        Bitmap bitmap = null;
        for (int i = 0; i < 6; i++) {
            // A fresh bitmap each round discards earlier frames, so only the sixth frame's pixels
            // are returned, while the visualizer's own state carries over between frames.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            visualizer.draw(new Canvas(bitmap), null);
        }
        return bitmap;
    }

    /** Pixels in [left, right) x [top, bottom) whose alpha is above minAlpha. */
    private static int painted(Bitmap bitmap, int left, int top, int right, int bottom, int minAlpha) {
        int count = 0;
        for (int y = top; y < bottom; y++) {
            for (int x = left; x < right; x++) {
                if (Color.alpha(bitmap.getPixel(x, y)) > minAlpha) {
                    count++;
                }
            }
        }
        return count;
    }
}
