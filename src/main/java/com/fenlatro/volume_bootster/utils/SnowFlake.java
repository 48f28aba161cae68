package com.fenlatro.volume_bootster.utils;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * One flake falling through a width by height area. Each draw moves it one step down with a
 * little sideways drift; a flake that leaves the area starts again just above the top at a new
 * size, speed and place. Radii lie between SIZE_LOWER and the shared upper size, in either order.
 */
public class SnowFlake {
    private static final float SIZE_LOWER = 2f;
    private static float flakeSizeUpper = 6f;
    private final Random random = new Random();
    private final int width;
    private final int height;
    private final Paint paint;
    private float x;
    private float y;
    private float size;
    private float speed;
    private float drift;

    private SnowFlake(int width, int height, Paint paint) {
        this.width = width;
        this.height = height;
        this.paint = paint;
        // The first flakes are spread over the whole height rather than all starting at the top.
        restart(random.getRandom((float) height));
    }

    public static SnowFlake create(int width, int height, Paint paint) {
        return new SnowFlake(width, height, paint);
    }

    /**
     * Applies to every flake from its next start on.
     */
    public static void setFlakeSizeUpper(float sizeUpper) {
        flakeSizeUpper = sizeUpper;
    }

    public void draw(Canvas canvas) {
        x += drift;
        y += speed;
        if (y - size > height || x + size < 0 || x - size > width) {
            restart(0);
        }
        canvas.drawCircle(x, y, size, paint);
    }

    /**
     * The flake's lower edge goes to bottom.
     */
    private void restart(float bottom) {
        size = random.getRandom(SIZE_LOWER, flakeSizeUpper);
        // Bigger flakes look nearer, so they fall faster.
        speed = size * random.getRandom(0.3f, 0.6f);
        drift = random.getRandom(-0.5f, 0.5f);
        x = random.getRandom((float) width);
        y = bottom - size;
    }
}
