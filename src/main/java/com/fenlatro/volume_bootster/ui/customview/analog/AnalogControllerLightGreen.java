/*
 * Draws a dial whose knob picture rotates with deg. Behind it, a trail of small gradient dots
 * grows along an arc, and a highlight glows at the trail's tip. init runs from every onLayout. It
 * sets the dot gradient, scales the knob bitmap and records a green glow Picture. onDraw draws the
 * rotated knob, then the dot trail capped at deg 21. The rotated glow follows, and last comes a
 * radial highlight centred on the final dot drawn.
 */
package com.fenlatro.volume_bootster.ui.customview.analog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Picture;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.fenlatro.volume_bootster.R;
import com.fenlatro.volume_bootster.ui.base.BaseAnolog;

public class AnalogControllerLightGreen extends BaseAnolog {

    private final Paint linePaint = new Paint();
    private final Paint mPaintBlurBg = new Paint();
    private final Picture mPictureBlur = new Picture();
    /**
     * Two stops: a translucent green at the centre fading to transparent at the edge.
     */
    private final int[] colorBlur = {Color.parseColor("#4D75C126"), 0};
    private final Paint paintBlur = new Paint();
    /**
     * Stops run from a pale centre through fading greens to transparent, spaced evenly at 0, 1/3,
     * 2/3 and 1.
     */
    private final int[] colors = new int[]{Color.parseColor("#FFFFB9"),
            Color.parseColor("#9996FD34"), Color.parseColor("#3396FD34"), 0};


    public AnalogControllerLightGreen(Context context) {
        super(context);
    }

    public AnalogControllerLightGreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnalogControllerLightGreen(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init() {
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.FILL);
        // The gradient runs from the top-left corner to (width, height / 2) and is clamped beyond
        // that. Dots take their color from where they sit on this line.
        linePaint.setShader(new LinearGradient(0, 0, getWidth(), getHeight() / 2f, new int[]{
                Color.parseColor("#8DC63F"), Color.parseColor("#DFFFA1")
        }, null, Shader.TileMode.CLAMP));
        if (getWidth() > 0) {
            // For example, radius 200 gives (int) 371.43 = 371 px square.
            bmCircle = Bitmap.createScaledBitmap(
                    BitmapFactory.decodeResource(
                            getResources(), R.drawable.volume_controll_light_green),
                    (int) (radius * 2 * 0.9285714f),
                    (int) (radius * 2 * 0.9285714f), true);
            drawPictureBmCircle();
            drawPictureCircleBlur();
        }
    }

    /**
     * Records a glow whose centre lies a third of the bitmap width left of centre, with radius
     * width / 4.
     */
    private void drawPictureCircleBlur() {
        Canvas canvas = mPictureBlur.beginRecording(getWidth(), getHeight());
        paintBlur.setShader(
                new RadialGradient(
                        midx - bmCircle.getWidth() / 3f, midy,
                        bmCircle.getWidth() / 4f,
                        colorBlur, null,
                        Shader.TileMode.CLAMP
                )
        );
        canvas.drawCircle(midx - bmCircle.getWidth() / 3f, midy, bmCircle.getWidth() / 4f, paintBlur);
        mPictureBlur.endRecording();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        init();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.rotate(deg * angleBase - 40f, midx, midy);
        canvas.drawPicture(pictureBmCircle);
        canvas.restore();
        // x and y outlive the loop so the highlight below sits on the last dot drawn. If the loop
        // does not run (deg below 3), they stay 0 and the highlight lands at the view origin.
        float x = 0, y = 0;
        // This local shadows the field and caps the trail at 21 while the knob keeps turning.
        float deg = Math.min(this.deg, 21f);
        // Each i is i / 960 of a turn, or 0.375 degrees. i runs from 120 (1/8 turn, lower left)
        // clockwise through the top. At most it reaches 840 (7/8 turn, lower right), so deg 21
        // draws 721 dots.
        for (int i = 120; i <= deg * 40; i++) {
            x = midx + (float) ((bmCircle.getWidth() / 2 - radius / 30) * Math.sin(Math.PI * 2 * (1.0 - (i / 24f) / 40f)));
            y = midy + (float) ((bmCircle.getWidth() / 2 - radius / 30) * Math.cos(Math.PI * 2 * (1.0 - (i / 24f) / 40f)));
            // Integer division sets the dot radius: a 371 px bitmap gives 4.
            canvas.drawCircle(x, y, bmCircle.getWidth() / 80, linePaint);
        }
        canvas.save();
        // The uncapped field is used here, so the glow keeps rotating past deg 21.
        canvas.rotate(this.deg * angleBase - 90f, midx, midy);
        canvas.drawPicture(mPictureBlur);
        canvas.restore();
        // A new shader is built each frame because the highlight centre moves with the trail tip.
        mPaintBlurBg.setShader(new RadialGradient(x, y, bmCircle.getWidth() / 10, colors, null, Shader.TileMode.CLAMP));
        canvas.drawCircle(x, y, bmCircle.getWidth() / 10, mPaintBlurBg);
    }

}
