/*
 * Draws a Halloween-styled dial. It shows a shifted dial picture, a knob bitmap turned by deg, and
 * white markers whose size grows with each step from 3 to 21. Lit steps get an orange disk and
 * yellow glow, with a red-yellow glow on the last one. init runs from each constructor and again
 * after layout. Once the width is known, it scales the drawables to the inherited radius and
 * records the dial and marker pictures. While the inherited touch flag is set, onDraw adds a large
 * yellow glow left of centre.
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

public class AnalogControllerHalloween extends BaseAnolog {
    private final Paint linePaint = new Paint();
    private final Paint paintBlur = new Paint();
    private final Paint paintBlurCenter = new Paint();
    private final Paint paintRedBlur = new Paint();
    private final Paint mPaintBm = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Picture mPictureCircleControl = new Picture();
    /**
     * Colour stops for the last-step glow, from bright yellow out to transparent; with null
     * positions they are spread evenly over the radius.
     */
    private final int[] colorRedBlur = {
            Color.parseColor("#FFFF25"),
            Color.parseColor("#FFFF81"),
            Color.parseColor("#FF7B6D"),
            Color.parseColor("#80FF7B6D"), Color.TRANSPARENT};
    private Bitmap bmControl;

    public AnalogControllerHalloween(Context context) {
        super(context);
        init();
    }

    public AnalogControllerHalloween(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AnalogControllerHalloween(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The constructor calls see a width of 0, so the bitmaps and pictures are built here after
     * layout.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        init();
    }

    public void init() {
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setShader(new LinearGradient(0, 0, getWidth(), (float) getHeight() / 2, new int[]{
                Color.parseColor("#FF512F"),
                Color.parseColor("#F09819"),
                Color.parseColor("#F09819"),
                Color.parseColor("#F09819")}, null, Shader.TileMode.CLAMP));
        paintBlur.setDither(true);
        paintBlurCenter.setDither(true);
        paintBlur.setAntiAlias(true);
        paintBlurCenter.setAntiAlias(true);

        if (getWidth() > 0) {
            // The centre glow is offset size1 * 10 left of centre with radius width / 4, matching
            // where onDraw draws it while touch is set.
            paintBlurCenter.setShader(new RadialGradient(midx - size1 * 10, midy, ((float) getWidth() / 4), Color.parseColor("#FFFFEB3B"), Color.TRANSPARENT, Shader.TileMode.CLAMP));
            Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.volume_controll_halloween);
            bmCircle = Bitmap.createScaledBitmap(bm, (int) (radius * 2 * 0.8125F), (int) (radius * 2 * 0.8125F), true);
            drawPictureBmCircle();
            bmControl = BitmapFactory.decodeResource(getResources(), R.drawable.circle_control_halloween);
            // With radius 100 the dial is (int)(200 * 0.8125) = 162 px and the knob is (int)(100 /
            // 6f) = 16 px.
            bmControl = Bitmap.createScaledBitmap(bmControl, (int) (radius / 6f), (int) (radius / 6f), true);
            drawPictureCircleControl();
        }
    }

    private void drawPictureCircleControl() {
        Paint paintControl = new Paint();
        paintControl.setAntiAlias(true);
        paintControl.setColor(Color.WHITE);
        Canvas canvas = mPictureCircleControl.beginRecording(getWidth(), getHeight());
        // Marker radius grows with the step as size1 * i / 3.5, so step 21 is seven times step 3.
        // Every centre is shifted up-left by half the knob width.
        for (int i = 3; i < 22; i++) {
            float tempX = midx + (float) ((radius - size1 * 5) * Math.sin(2 * Math.PI * (1.0 - i / 24f)));
            float tempY = midy + (float) ((radius - size1 * 5) * Math.cos(2 * Math.PI * (1.0 - i / 24f)));
            canvas.drawCircle(tempX - (float) bmControl.getWidth() / 2, tempY - (float) bmControl.getWidth() / 2, size1 * i / 3.5f, paintControl);
        }
        mPictureCircleControl.endRecording();
        // invalidate requests a redraw so the newly recorded markers appear.
        invalidate();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This shift is not wrapped in save/restore, so it moves everything drawn below down by
        // size1 * 5.
        canvas.translate(0, size1 * 5);
        float tempX = 0, tempY = 0;
        float curDeg = Math.min(deg, 21);

        canvas.save();
        canvas.translate(-size1 * 10, -size1 * 15);
        canvas.drawPicture(pictureBmCircle);
        canvas.restore();
        canvas.save();
        canvas.rotate(deg * angleBase - 185, midx, midy);
        // After the rotation the knob's left edge, not its centre, sits at midx, size1 * 15 higher
        // than a third of the dial width above centre.
        canvas.drawBitmap(bmControl, midx, midy - bmCircle.getWidth() * 1f / 3 - size1 * 15, mPaintBm);
        canvas.restore();
        canvas.drawPicture(mPictureCircleControl);
        // Each lit step gets an orange disk of size1 * i / 3, just larger than its white marker at
        // size1 * i / 3.5, plus a yellow glow of size1 * i / 5. At step 6 these are 2, about 1.71
        // and 1.2 times size1.
        for (int i = 3; i <= curDeg; i++) {
            tempX = midx + (float) ((radius - size1 * 5) * Math.sin(2 * Math.PI * (1.0 - i / 24f)));
            tempY = midy + (float) ((radius - size1 * 5) * Math.cos(2 * Math.PI * (1.0 - i / 24f)));
            paintBlur.setShader(new RadialGradient(tempX - (float) bmControl.getWidth() / 2, tempY - (float) bmControl.getWidth() / 2, size1 * i / 5, Color.parseColor("#FFFFEB3B"), Color.TRANSPARENT, Shader.TileMode.CLAMP));
            canvas.drawCircle(tempX - (float) bmControl.getWidth() / 2, tempY - (float) bmControl.getWidth() / 2, size1 * i / 3, linePaint);
            canvas.drawCircle(tempX - (float) bmControl.getWidth() / 2, tempY - (float) bmControl.getWidth() / 2, size1 * i / 5, paintBlur);
        }
        // The final glow is centred on the last lit step with radius size1 * curDeg; if no step is
        // lit, tempX and tempY are 0 and it centres at minus half the knob width.
        paintRedBlur.setShader(new RadialGradient(tempX - (float) bmControl.getWidth() / 2, tempY - (float) bmControl.getWidth() / 2,
                size1 * curDeg, colorRedBlur, null, Shader.TileMode.CLAMP));
        canvas.drawCircle(tempX - (float) bmControl.getWidth() / 2, tempY - (float) bmControl.getWidth() / 2, size1 * curDeg, paintRedBlur);
        if (touch) {
            canvas.drawCircle(midx - size1 * 10, midy, (float) getWidth() / 4, paintBlurCenter);
        }
    }
}
