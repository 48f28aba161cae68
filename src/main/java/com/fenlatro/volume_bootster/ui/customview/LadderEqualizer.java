/*
 * Draws a vertical level meter. Twenty-six gray horizontal rungs are recorded once into a Picture;
 * each draw replays them, paints the lowest rungs up to the current value with a gradient paint,
 * and tops them with two blurred glow circles. onLayout runs init, which sets up the paints and,
 * once the view has a width, derives the rung spacing and records the Picture again. setValue
 * scales its input to rung units, and canDraw toggles the coloured part.
 */
package com.fenlatro.volume_bootster.ui.customview;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Picture;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.fenlatro.volume_bootster.R;
import com.fenlatro.volume_bootster.utils.DensityUtils;

public class LadderEqualizer extends View {
    /**
     * When false, only the recorded gray ladder is drawn.
     */
    private boolean canDraw = true;
    private final Paint mPaint = new Paint();
    private final Paint mPaintCenterCircleBlur = new Paint();
    private final Paint mPaintCircleBlur = new Paint();
    private final Paint mPaintShader = new Paint();
    private final Picture mPicture = new Picture();
    /**
     * Rung spacing, height/29.5; a 590 px tall view gives 20 px.
     */
    private float distance;
    private final float size_1 = DensityUtils.convertToPx(1, getContext());
    private final float size_2 = DensityUtils.convertToPx(2, getContext());
    private final float size_8 = DensityUtils.convertToPx(8, getContext());
    private int value = 0;


    public LadderEqualizer(Context context) {
        super(context);
    }

    public LadderEqualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LadderEqualizer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LadderEqualizer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public boolean isCanDraw() {
        return canDraw;
    }

    public void setCanDraw(boolean canDraw) {
        this.canDraw = canDraw;
        invalidate();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        init();
    }

    public float getValue() {
        return value;
    }

    /**
     * Integer scaling maps 0 to 100 onto 0 to 30: 50 gives 15 and 99 gives 29. onDraw then clamps
     * the result to 2 to 27.
     */
    public void setValue(int value) {
        if (value == 0)
            this.value = 1;
        this.value = value * 30 / 100;
        invalidate();
    }

    private void drawPictureLadder() {
        if (getWidth() > 0) {

            Canvas canvas = mPicture.beginRecording(getWidth(), getHeight());
            // Rung i sits at height − i × distance − 5 dp, so rung 1 is distance plus 5 dp above
            // the bottom and rung 26 is the highest.
            for (int i = 1; i < 27; i++) {
                canvas.drawLine(size_8, getHeight() - distance * i - size_1 * 5, getWidth() - size_8, getHeight() - i * distance - size_1 * 5, mPaint);
            }
            mPicture.endRecording();
        }
    }

    private void init() {
        // A software layer lets the BlurMaskFilter glows render, which hardware acceleration does
        // not support.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        mPaintShader.setShader(new LinearGradient(0, 0, getWidth(), getHeight(), new int[]{getContext().getResources().getColor(R.color.lighting_blue), getContext().getResources().getColor(R.color.light_pink)}, null, Shader.TileMode.CLAMP));
        mPaint.setColor(getContext().getResources().getColor(R.color.light_gray));
        mPaintCircleBlur.setMaskFilter(new BlurMaskFilter(20, BlurMaskFilter.Blur.NORMAL));
        mPaintCenterCircleBlur.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL));
        mPaintCircleBlur.setColor(getContext().getResources().getColor(R.color.color_circle_ladder_center));
        mPaintCenterCircleBlur.setColor(getContext().getResources().getColor(R.color.color_circle_ladder));
        mPaint.setAntiAlias(true);
        mPaintShader.setAntiAlias(true);
        mPaint.setStrokeWidth(size_2);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaintShader.setStrokeCap(Paint.Cap.ROUND);
        mPaintShader.setStrokeWidth(size_2);
        if (getWidth() > 0) {
            distance = getHeight() * 1f / 29.5f;
            drawPictureLadder();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPicture(mPicture);
        // The clamp writes back into value, so after a draw the stored level stays within 2 to 27;
        // at 2, one coloured rung shows.
        if (value >= 27) {
            value = 27;
        }
        if (value <= 2) {
            value = 2;
        }
        if (canDraw) {
            // Coloured rungs reuse the gray rungs' coordinates, so they cover the lowest value − 1
            // of them.
            for (int i = 1; i < value; i++) {
                canvas.drawLine(size_8, getHeight() - distance * i - size_1 * 5, getWidth() - size_8, getHeight() - i * distance - size_1 * 5, mPaintShader);
            }
            // Both glows centre 7 dp below the level line at value × distance; the outer one has a
            // radius of a quarter of the width, the inner one an eighth.
            canvas.drawCircle(getWidth() / 2f, getHeight() - value * distance + size_2 * 3.5f, getWidth() / 4f, mPaintCircleBlur);
            canvas.drawCircle(getWidth() / 2f, getHeight() - value * distance + size_2 * 3.5f, getWidth() / 8f, mPaintCenterCircleBlur);
        }

    }
}
