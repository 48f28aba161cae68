/*
 * Draws a gradient-styled round dial. The dial image turns with deg, nineteen fixed marker bitmaps
 * sit at steps 3 to 21, and lit dots, a glow and a fine line show progress up to step 21. init
 * runs only from onLayout. When the view has a width, it scales the two drawables to the inherited
 * radius and records the dial and marker pictures. onDraw replays those pictures and computes the
 * progress shapes each frame from deg, midx, midy and radius in BaseAnolog.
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
import android.graphics.SweepGradient;
import android.util.AttributeSet;

import com.fenlatro.volume_bootster.R;
import com.fenlatro.volume_bootster.ui.base.BaseAnolog;

public class AnalogControllerGradient extends BaseAnolog {

    private final Paint circlePaint = new Paint();
    private final Paint linePaint = new Paint();
    private final Paint mPaintBlur = new Paint();

    public AnalogControllerGradient(Context context) {
        super(context);
    }

    public AnalogControllerGradient(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnalogControllerGradient(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private Bitmap bmCircleControl;

    /**
     * This is the only caller of init here, so the shaders and pictures exist only after the first
     * layout.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        init();
    }

    public void init() {
        //draw glow in circle
        mPaintBlur.setColor(Color.parseColor("#FFF069"));
        circlePaint.setStyle(Paint.Style.FILL);
        mPaintBlur.setStyle(Paint.Style.FILL);
        linePaint.setStyle(Paint.Style.FILL);
        circlePaint.setAntiAlias(true);
        linePaint.setAntiAlias(true);
        mPaintBlur.setAntiAlias(true);

        // The sweep centres on the view, so each dot's colour depends on its angle; the first and
        // last colours match, which hides the seam at 0°.
        circlePaint.setShader(new SweepGradient(getWidth() / 2f, (float) getHeight() / 2, new int[]{
                Color.parseColor("#FFFFEB3B"),
                Color.parseColor("#39309E"),
                Color.parseColor("#39309E"),
                Color.parseColor("#ED0566"),
                Color.parseColor("#F67A33"),
                Color.parseColor("#FFFFEB3B")}, null));

        // Stops are spaced evenly because the positions array is null; two repeated colours at
        // each end widen those bands.
        linePaint.setShader(new LinearGradient(0, 0, getWidth(), (float) getHeight() / 2, new int[]{
                Color.parseColor("#0050E9"),
                Color.parseColor("#0050E9"),
                Color.parseColor("#0050E9"),
                Color.parseColor("#FF004E"),
                Color.parseColor("#FF004E")}, null, Shader.TileMode.CLAMP));

        if (getWidth() > 0) {
            Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.volume_controll_gradient);
            Bitmap bmControl = BitmapFactory.decodeResource(getResources(), R.drawable.circle_control_gradient);
            // With radius 100 the dial is (int)(200 * 0.7647059) = 152 px and each marker is
            // (int)(100 / 12f) = 8 px.
            bmCircle = Bitmap.createScaledBitmap(bm, (int) (radius * 2 * 0.7647059F), (int) (radius * 2 * 0.7647059F), true);
            bmCircleControl = Bitmap.createScaledBitmap(bmControl, (int) (radius / 12f), (int) (radius / 12f), true);
            drawPictureBmCircle();
            drawPictureCircleControl();

        }
    }

    private final Paint mPaintBm = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Picture mPictureCircleControl = new Picture();

    private void drawPictureCircleControl() {
        // The markers are recorded once at steps 3 to 21 (i < 22), a distance of radius − size10
        // from the centre. Each marker is centred on its point by subtracting half its width.
        Canvas canvas = mPictureCircleControl.beginRecording(getWidth(), getHeight());
        for (int i = 3; i < 22; i++) {
            float tempX = midx + (float) ((radius - size10) * Math.sin(2 * Math.PI * (1.0 - i / 24f)));
            float tempY = midy + (float) ((radius - size10) * Math.cos(2 * Math.PI * (1.0 - i / 24f)));
            canvas.drawBitmap(bmCircleControl, tempX - bmCircleControl.getWidth() / 2f, tempY - bmCircleControl.getWidth() / 2f, mPaintBm);
        }
        mPictureCircleControl.endRecording();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float tempX = 0, tempY = 0;
        float curDeg = Math.min(deg, 21);
        // The rotation deg * angleBase − 45 turns only the dial picture; restore leaves the
        // markers and dots upright.
        if (bmCircle != null) {
            canvas.save();
            canvas.rotate(deg * angleBase - 45, midx, midy);
            canvas.drawPicture(pictureBmCircle);
            canvas.restore();
        }
        canvas.drawPicture(mPictureCircleControl);
        // Whole steps from 3 to curDeg get a sweep-coloured dot of radius radius / 24f over their
        // marker; deg 7 lights steps 3 to 7.
        for (int i = 3; i <= curDeg; i++) {
            tempX = midx + (float) ((radius - size10) * Math.sin(2 * Math.PI * (1.0 - i / 24f)));
            tempY = midy + (float) ((radius - size10) * Math.cos(2 * Math.PI * (1.0 - i / 24f)));
            canvas.drawCircle(tempX, tempY, radius / 24f, circlePaint);
        }
        // tempX stays 0 only when no step was lit, so the glow appears only at the last lit dot.
        if (tempX != 0) {
            // The glow fades over radius / 8f from half-opaque yellow to transparent, with stops
            // spread evenly.
            RadialGradient radialGradient = new RadialGradient(tempX, tempY, radius / 8f,
                    new int[]{Color.parseColor("#80FFFF00"), Color.parseColor("#80C9DF23"), Color.TRANSPARENT}, null, Shader.TileMode.CLAMP);
            mPaintBlur.setShader(radialGradient);
            canvas.drawCircle(tempX, tempY, radius / 8f, mPaintBlur);
        }
        // The fine line uses fortieths of a step from index 120 up to curDeg * 40. It sits radius
        // / 30 inside the dial image's edge, with a dot size from integer division: a 152 px dial
        // gives 152 / 50 = 3 px.
        for (float index = 120; index <= curDeg * 40; index++) {
            tempX = midx + (float) ((bmCircle.getWidth() / 2 - radius / 30) * Math.sin(2 * Math.PI * (1.0 - index / 24 / 40)));
            tempY = midy + (float) ((bmCircle.getWidth() / 2 - radius / 30) * Math.cos(2 * Math.PI * (1.0 - index / 24 / 40)));
            canvas.drawCircle(tempX, tempY, bmCircle.getWidth() / 50, linePaint);
        }
    }
}
