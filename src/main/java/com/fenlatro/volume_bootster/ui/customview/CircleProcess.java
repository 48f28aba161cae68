/*
 * Draws a circular progress animation of dots placed around the view's centre, in one of several
 * looks chosen by type. setDraw resets progress and starts a Handler loop whose Runnable raises
 * progress by added every timeDelay ms and invalidates until progress reaches total. onDraw then
 * hands off to one draw method per type, each placing progress dots along the ring. setType and
 * init rebuild mPaint through setPaint, and onLayout reruns init so the centre, radius and
 * size-based gradients follow the real view size.
 */
package com.fenlatro.volume_bootster.ui.customview;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.fenlatro.volume_bootster.R;
import com.fenlatro.volume_bootster.common.Const;
import com.fenlatro.volume_bootster.utils.DensityUtils;

public class CircleProcess extends View {
    private float midx, midy;
    /**
     * Progress step per tick; each unit of progress is one dot, so this is also the number of dots
     * added per tick.
     */
    private int added = 5;
    private Paint mPaint;
    /**
     * These colour arrays feed RadialGradients with null positions, so their colours are spread
     * evenly; each ends in 0, fully transparent, which fades the glow out at its rim.
     */
    private final int[] colorGodBlur = new int[]{Color.parseColor("#33CC0D1F"), Color.parseColor("#33CC0D1F"), 0};

    private final int[] colorGods = new int[]{Color.parseColor("#FFC600"), Color.parseColor("#FFC600"), Color.parseColor("#CC0D1F"), 0};
    private final int[] colorsLightGreen = new int[]{Color.WHITE, Color.parseColor("#C9DF23"), Color.parseColor("#4DC9DF23"), 0};
    private boolean draw = false;
    /**
     * Number of dots shown, raised by mRunnable and reset to 0 by setDraw. It can pass total by up
     * to added − 1: total 152 with added 5 stops at 155, so dots 152 to 154 land back over the
     * start of the ring.
     */
    private int progress = 0;
    /**
     * Bound to the looper of the thread that builds the view, so every tick runs on that thread.
     */
    private final Handler mHandler = new Handler();
    private final Paint mPaintBlur = new Paint();
    private final Paint mPaintBlurBg = new Paint();
    /**
     * Each tick adds added to progress and redraws until progress reaches total: total 150 with
     * added 5 ends after 30 ticks.
     */
    private final Runnable mRunnable = new Runnable() {

        @Override
        public void run() {
            progress += added;
            // The repost happens before the check and is then removed, so the last tick still
            // invalidates once with progress at or past total.
            mHandler.postDelayed(this, timeDelay);
            if (progress >= total)
                mHandler.removeCallbacks(this);
            invalidate();
        }
    };
    private int radius = 0;
    /**
     * One dp in pixels, used for small offsets from the ring.
     */
    private final float size1 = DensityUtils.convertToPx(1, getContext());
    /**
     * Milliseconds between ticks, read on every repost, so a change applies from the next tick. At
     * 0 each tick runs as soon as the looper is free.
     */
    private int timeDelay = 0;
    /**
     * Units in one full turn: dot i sits at fraction i/total of the circle.
     */
    private int total = 150;
    private int type = Const.TYPE_VOLUME_CONTROL_DEFAULT;

    public CircleProcess(Context context) {
        super(context);
        init();
    }

    public CircleProcess(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    public CircleProcess(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CircleProcess(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Gradients span from (0,0) to the current width and height, so they only get real extent once
     * the view is laid out, which is why init reruns this from onLayout. The layer type is set to
     * hardware first and switched to software only for the light green and light screen types.
     */
    private void setPaint() {
        setLayerType(LAYER_TYPE_HARDWARE, null);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaintBlur.setAntiAlias(true);
        mPaintBlurBg.setAntiAlias(true);
        mPaintBlur.setMaskFilter(new BlurMaskFilter(4, BlurMaskFilter.Blur.NORMAL));
        if (type == Const.TYPE_VOLUME_CONTROL_DEFAULT) {

            mPaint.setShader(new LinearGradient(0, 0, getWidth(), getHeight(), new int[]{getContext().getResources().getColor(R.color.light_blue), getContext().getResources().getColor(R.color.lighting_blue)}, null, Shader.TileMode.CLAMP));
        } else if (type == Const.TYPE_VOLUME_CONTROL_LIGHT_GREEN) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);

            mPaint.setShader(new LinearGradient(0, 0, getWidth(), getHeight(), new int[]{getContext().getResources().getColor(R.color.color_green), getContext().getResources().getColor(R.color.light_green)}, null, Shader.TileMode.CLAMP));
        } else if (type == Const.TYPE_VOLUME_CONTROL_LIGHT_GOD) {
            mPaint.setShader(new LinearGradient(0, 0, getWidth(), getHeight() / 2f,
                    new int[]{Color.parseColor("#FB5B26"), Color.parseColor("#FFC600"), Color.parseColor("#FFC600")}, null, Shader.TileMode.CLAMP));
        } else if (type == Const.TYPE_VOLUME_CONTROL_FOOTBALl) {
            // Flat colour with no shader; onDraw draws this type with drawTypeLightScreen.
            mPaint.setColor(Color.parseColor("#FFC000"));
        } else if (type == Const.TYPE_VOLUME_CONTROL_LIGHT_SCREEN) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            mPaint.setShader(new LinearGradient(0, 0, getWidth(), getHeight(),
                    new int[]{getContext().getResources().getColor(R.color.light_blue), getContext().getResources().getColor(R.color.lighting_blue)}
                    , null, Shader.TileMode.CLAMP));
            // Glow around each dot, coloured like the end of the gradient, added after this type
            // switches to a software layer.
            mPaint.setShadowLayer(5, 0, 0, getContext().getResources().getColor(R.color.lighting_blue));
        }
    }

    public int getAdded() {
        return added;
    }

    public void setAdded(int added) {
        this.added = added;
        invalidate();
    }

    public boolean isDraw() {
        return draw;
    }

    /**
     * Restarts from zero every time. Any pending tick is removed first, so repeated calls never
     * run two loops; with draw true, the first tick is posted with no delay.
     */
    public void setDraw(boolean draw) {
        this.draw = draw;
        progress = 0;
        if (draw) {
            mHandler.removeCallbacks(mRunnable);
            mHandler.postDelayed(mRunnable, 0);
        } else {
            mHandler.removeCallbacks(mRunnable);
        }
        invalidate();
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
        invalidate();
    }

    public int getType() {
        return type;
    }

    /**
     * onDraw also reads type to pick the draw method, so paint and layout change together.
     */
    public void setType(int type) {
        this.type = type;
        setPaint();
        invalidate();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        init();
    }

    /**
     * Geometry is only computed once the view has a width, so it stays 0 before layout. For
     * example, a 320 × 400 view gives midx 160, midy 200 and radius (int)(160 × 0.90625) = 145.
     */
    private void init() {
        setPaint();
        if (getWidth() > 0) {
            midx = getWidth() / 2f;
            midy = getHeight() / 2f;
            radius = (int) (Math.min(midx, midy) * 0.90625f);

        }
    }

    private void drawTypeLightGreen(Canvas canvas) {
        float x = 0;
        float y = 0;
        // The dot ring sits 3 dp inside radius.
        float dotRingRadius = radius - size1 * 3;
        for (int i = 0; i < progress; i++) {
            float fraction = (float) i / total;
            // Angle 2π(1 − fraction), with x from sin and y from cos, puts dot 0 straight below
            // the centre. At fraction 0.25 the angle is 1.5π, which gives (midx − r, midy), so the
            // dots advance clockwise from the bottom through the left.
            x = midx + (float) (dotRingRadius * Math.sin(2 * Math.PI * (1.0 - fraction)));
            y = midy + (float) (dotRingRadius * Math.cos(2 * Math.PI * (1.0 - fraction)));
            canvas.drawCircle(x, y, getWidth() / 70f, mPaint);
        }
        // x and y still hold the last dot drawn, so the width/9 radial glow follows the head of
        // the trail.
        mPaintBlurBg.setShader(new RadialGradient(x, y, getWidth() / 9f, colorsLightGreen, null, Shader.TileMode.CLAMP));
        canvas.drawCircle(x, y, getWidth() / 9f, mPaintBlurBg);
    }

    private void drawTypeLightScreen(Canvas canvas) {
        float dotRingRadius = radius - size1 * 3;

        for (int i = 0; i < progress; i++) {
            float fraction = (float) i / total;
            float x = midx + (float) (dotRingRadius * Math.sin(2 * Math.PI * (1.0 - fraction)));
            float y = midy + (float) (dotRingRadius * Math.cos(2 * Math.PI * (1.0 - fraction)));
            canvas.drawCircle(x, y, getWidth() / 60f, mPaint);
        }
    }

    private void drawTypeDefault(Canvas canvas) {
        // The first 20 units are skipped, and dot size grows with i as width/70 × i/80: at width
        // 280, dots are 1 px at i 20 and 4 px at i 80.
        for (int i = 20; i < progress; i++) {
            canvas.drawCircle(midx + (float) (radius * Math.sin(2 * Math.PI * (1.0 - (float) i / total))), midy + (float) (radius * Math.cos(2 * Math.PI * (1.0 - (float) i / total))), (getWidth() / 70f * i) / 80f, mPaint);
        }
    }

    private void drawTypeGod(Canvas canvas) {
        float x = 0;
        float y = 0;
        for (int i = 0; i < progress; i++) {
            // Only units 0 to 18 get dots, growing up to width/70 × 1.8; later progress only
            // enlarges the glow.
            if (i <= 18) {
                float j = i;
                x = midx + (float) ((radius + size1 * 1.5f) * Math.sin(2 * Math.PI * (1.0 - j / total)));
                y = midy + (float) ((radius + size1 * 1.5f) * Math.cos(2 * Math.PI * (1.0 - j / total)));
                canvas.drawCircle(x, y, getWidth() / 70f * j / 10f, mPaint);
            }
        }
        // x and y are the last dot drawn, unit min(progress − 1, 18). The inner glow grows as
        // width/70 × progress/5, and the wide halo is drawn at a fixed x of two thirds of the
        // width minus 5 dp while its gradient stays centred on the dot.
        if (progress > 0) {
            mPaintBlur.setShader(new RadialGradient(x, y, getWidth() / 70f * progress / 5f, colorGods, null, Shader.TileMode.CLAMP));
            canvas.drawCircle(x, y, getWidth() / 70f * progress / 5f, mPaintBlur);
            mPaintBlur.setShader(new RadialGradient(x, y, getWidth() / 3f, colorGodBlur, null, Shader.TileMode.CLAMP));
            canvas.drawCircle(getWidth() * 2 / 3f - size1 * 5f, y - size1 * 5f, getWidth() / 3f, mPaintBlur);
        }

    }

    private void drawTypeSetting(Canvas canvas) {
        // The shader is set on every draw because setPaint has no branch for this type; the sweep
        // turns around the centre, so each dot takes the hue of its angle.
        mPaint.setShader(new SweepGradient(getWidth() / 2f, getHeight() / 2f,
                new int[]{Color.parseColor("#FFFFEB3B"), Color.parseColor("#39309E"), Color.parseColor("#39309E"), Color.parseColor("#ED0566")
                        , Color.parseColor("#F67A33"), Color.parseColor("#FFFFEB3B")}, null));

        for (int i = 0; i < progress; i++) {
            float j = i;
            float x = midx + (float) ((radius + size1 * 1.5f) * Math.sin(2 * Math.PI * (1.0 - j / total)));
            float y = midy + (float) ((radius + size1 * 1.5f) * Math.cos(2 * Math.PI * (1.0 - j / total)));
            canvas.drawCircle(x, y, getWidth() / 50f, mPaint);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (draw) {
            // Nothing is drawn until setDraw(true) and the first tick has raised progress; a type
            // matching no branch draws nothing.
            if (progress > 0)
                if (type == Const.TYPE_VOLUME_CONTROL_DEFAULT) {
                    drawTypeDefault(canvas);
                } else if (type == Const.TYPE_VOLUME_CONTROL_LIGHT_GREEN) {
                    drawTypeLightGreen(canvas);
                } else if (type == Const.TYPE_VOLUME_CONTROL_LIGHT_SCREEN || type == Const.TYPE_VOLUME_CONTROL_FOOTBALl) {
                    drawTypeLightScreen(canvas);
                } else if (type == Const.TYPE_VOLUME_CONTROL_LIGHT_GOD) {
                    drawTypeGod(canvas);
                } else if (type == Const.TYPE_VOLUME_CONTROL_SETTING) {
                    drawTypeSetting(canvas);
                }
        }
    }

    public void setTimeDelay(int timeDelay) {
        this.timeDelay = timeDelay;
        invalidate();
    }
}
