/*
 * Animates a field of SnowFlake objects. resize builds the flakes for a given area with one shared
 * white paint, and onDraw draws every flake, then reposts a redraw through the view's Handler
 * while alwaysDraw is set. onLayout rebuilds the flakes once the view has a width, and startDraw
 * and stopDraw post or drop the pending redraw.
 */
package com.fenlatro.volume_bootster.ui.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.fenlatro.volume_bootster.utils.SnowFlake;

public class SnowFlakeView extends View {
    private static final int DELAY = 5;
    /**
     * Static, so a count set through setNumSnowflakes is shared by every instance and used by each
     * later resize.
     */
    private static int NUM_SNOWFLAKES = 150;
    private SnowFlake[] snowflakes;
    private boolean alwaysDraw = false;
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            SnowFlakeView.this.invalidate();
        }
    };

    public SnowFlakeView(Context context) {
        super(context);
        init();
    }

    public SnowFlakeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SnowFlakeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        init();
    }

    private void init() {
        // Width is passed for both bounds, so flakes are made for a square of side width, while
        // setNumSnowflakes passes width and height.
        if (getWidth() > 0)
            resize(getWidth(), getWidth());
    }

    public boolean isAlwaysDraw() {
        return alwaysDraw;
    }

    public void setAlwaysDraw(boolean alwaysDraw) {
        this.alwaysDraw = alwaysDraw;
        invalidate();
    }

    public void resize(int dx, int dy) {
        // One paint is shared by every flake in the set.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);

        snowflakes = new SnowFlake[NUM_SNOWFLAKES];
        for (int i = 0; i < NUM_SNOWFLAKES; ++i) {
            snowflakes[i] = SnowFlake.create(dx, dy, paint);
        }
    }

    public void setFlakeSizeUpper(float sizeUpper) {
        SnowFlake.setFlakeSizeUpper(sizeUpper);
        invalidate();
    }

    public int getNumSnowflakes() {
        return NUM_SNOWFLAKES;
    }

    public void setNumSnowflakes(int count) {
        NUM_SNOWFLAKES = count;
        resize(getWidth(), getHeight());
        invalidate();
    }

    /**
     * While alwaysDraw is set, each draw reposts an invalidate 5 ms later, which forms the
     * animation loop. stopDraw removes only the pending post, and the next draw reposts if
     * alwaysDraw is still true.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (SnowFlake f : snowflakes) {
            f.draw(canvas);
        }
        if (alwaysDraw)
            getHandler().postDelayed(runnable, DELAY);
    }

    /**
     * getHandler returns null while the view is not attached to a window, so startDraw and
     * stopDraw need an attached view. startDraw posts a single redraw, and the loop goes on only
     * if alwaysDraw is true.
     */
    public void startDraw() {
        getHandler().postDelayed(runnable, DELAY);
    }

    public void stopDraw() {
        getHandler().removeCallbacks(runnable);
    }
}
