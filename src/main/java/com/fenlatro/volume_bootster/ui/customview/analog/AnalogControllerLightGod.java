/*
 * Draws a rotary dial from three rotating layers and a fixed tick scale. The layers are a back
 * glow, the knob picture and a front glow. init runs from every onLayout, once width and radius
 * are known. It scales the knob bitmap and records both glows into Pictures, along with the
 * inherited knob picture. onDraw rotates all three layers by deg * angle about the centre. It then
 * draws 41 fixed ticks spaced by the same angle, with the tick at index deg highlighted in orange.
 */
package com.fenlatro.volume_bootster.ui.customview.analog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Picture;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.fenlatro.volume_bootster.R;
import com.fenlatro.volume_bootster.ui.base.BaseAnolog;

public class AnalogControllerLightGod extends BaseAnolog {

    /**
     * One tick per index 0..40, matching the degMAX of 40 set in init.
     */
    private final int count = 41;
    /**
     * Degrees per step, used both to rotate the knob and to space the ticks. Forty steps span 40 *
     * 6.5454545 ≈ 261.8 degrees.
     */
    float angle;
    private final Paint mPaintSelect = new Paint();
    private final Picture mPictureBlur = new Picture();
    private final Picture mPictureBlurBack = new Picture();
    /**
     * With null positions the stops fall at 0, 0.5 and 1. The inner half is a flat tint that fades
     * to transparent at the rim.
     */
    private final int[] color = {Color.parseColor("#33CC0D1F"), Color.parseColor("#33CC0D1F"), 0};
    private final Paint paintBlur = new Paint();

    public AnalogControllerLightGod(Context context) {
        super(context);
        deg = 0;
    }

    public AnalogControllerLightGod(Context context, AttributeSet attrs) {
        super(context, attrs);
        deg = 0;
    }

    public AnalogControllerLightGod(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        deg = 0;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // init runs again on every layout pass, rebuilding the bitmap and both pictures for the
        // current size.
        super.onLayout(changed, left, top, right, bottom);
        init();
    }

    private void init() {
        degMAX = 40f;
        min = 0;
        dowdegMax = 43;
        angle = 6.5454545f;
        angleBase = angle;
        mPaintSelect.setAntiAlias(true);
        mPaintSelect.setColor(ContextCompat.getColor(getContext(), R.color.orange));
        mPaintSelect.setStrokeWidth(size1);
        if (getWidth() > 0) {
            // The bitmap is scaled to a fixed fraction of the diameter. For example, radius 200
            // gives (int) 305.88 = 305 px square.
            bmCircle = Bitmap.createScaledBitmap(
                    BitmapFactory.decodeResource(
                            getResources(), R.drawable.volume_controll_light_god),
                    (int) (radius * 2 * 0.7647059f),
                    (int) (radius * 2 * 0.7647059f), true);
            drawPictureBmCircle();
            drawPictureCircleRed();
            drawPictureCircleBack();
        }

    }

    /**
     * Records a glow whose centre lies a third of the bitmap width left of centre, with a radius
     * of the same third. onDraw's rotation carries it around the dial.
     */
    private void drawPictureCircleRed() {
        Canvas canvas = mPictureBlur.beginRecording(getWidth(), getHeight());
        paintBlur.setShader(
                new RadialGradient(
                        midx - bmCircle.getWidth() / 3f, midy,
                        bmCircle.getWidth() / 3f,
                        color, null,
                        Shader.TileMode.CLAMP
                )
        );
        canvas.drawCircle(midx - bmCircle.getWidth() / 3f, midy, bmCircle.getWidth() / 3f, paintBlur);
        mPictureBlur.endRecording();
    }

    /**
     * Records a smaller spot near the bitmap's inner edge, with radius width / 12. Its four stops
     * fall evenly at 0, 1/3, 2/3 and 1: solid, solid, half alpha, transparent.
     */
    private void drawPictureCircleBack() {
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#FF3D00"));
        paint.setShader(
                new RadialGradient(
                        midx - bmCircle.getWidth() / 2f + size1 * 8, midy,
                        bmCircle.getWidth() / 12f,
                        new int[]{
                                Color.parseColor("#E62821"),
                                Color.parseColor("#E62821"),
                                Color.parseColor("#80E62821"),
                                0
                        }, null,
                        Shader.TileMode.CLAMP
                )
        );
        Canvas canvas = mPictureBlurBack.beginRecording(getWidth(), getHeight());
        canvas.drawCircle(midx - bmCircle.getWidth() / 2f + size1 * 8, midy, bmCircle.getWidth() / 12f, paint);
        mPictureBlurBack.endRecording();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // bmCircle stays null until init runs with a positive width, and every layer below reads
        // its size.
        if (bmCircle == null) return;
        canvas.save();
        // Layers are painted back glow, knob, front glow, so each later one covers the earlier.
        // For example, deg 10 rotates the glows by 10 * 6.5454545 - 40 ≈ 25.45 degrees.
        canvas.rotate(deg * angle - 40f, midx, midy);
        canvas.drawPicture(mPictureBlurBack);
        canvas.restore();

        canvas.save();
        canvas.rotate(deg * angle - 75f, midx, midy);
        canvas.drawPicture(pictureBmCircle);
        canvas.restore();

        canvas.save();
        canvas.rotate(deg * angle - 40f, midx, midy);
        canvas.drawPicture(mPictureBlur);
        canvas.restore();

        canvas.save();
        // The tick ring rotates only by the fixed -40, not by deg, so the scale stays still while
        // the knob turns.
        canvas.rotate(-40f, midx, midy);
        // Every fifth tick is drawn longer
        for (int i = 0; i < count; i++) {
            // This compares the loop index with deg to pick the one tick to paint orange.
            if (i == deg) {
                mPaintSelect.setColor(ContextCompat.getColor(getContext(), R.color.orange));
            }

            // Ticks start 10 * size1 outside the bitmap edge. They run 20 * size1 long when i is a
            // multiple of five and 10 * size1 long otherwise.
            if (i == 0 || i == 5 || i == 10 || i == 15 || i == 20 || i == 25 || i == 30 || i == 35 || i == 40)
                canvas.drawLine(midx - bmCircle.getWidth() / 2f - size1 * 10,
                        midy, midx - bmCircle.getWidth() / 2f - size1 * 30, midy, mPaintSelect);
            else
                canvas.drawLine(midx - bmCircle.getWidth() / 2f - size1 * 10,
                        midy, midx - bmCircle.getWidth() / 2f - size1 * 20, midy, mPaintSelect);
            // The color is reset after each tick so the orange does not carry over to later ticks.
            mPaintSelect.setColor(ContextCompat.getColor(getContext(), R.color.orange_light));
            // Rotations add up inside the save, and the restore below undoes all 41 at once.
            canvas.rotate(angle, midx, midy);
        }
        canvas.restore();
    }


}
