/*
 * Draws a themed round dial. A knob bitmap rotates with deg, and a glowing trail grows along an
 * arc as deg rises, capped at step 21. init sets up the paints and, once the view has a width,
 * scales two drawable bitmaps to the inherited radius. It then pre-renders the dial picture and
 * two small blur bitmaps, which onDraw reuses every frame. bmCircle, radius, midx, midy, deg,
 * angleBase and the size fields come from BaseAnolog, so onDraw depends on init having run after
 * layout.
 */
package com.fenlatro.volume_bootster.ui.customview.analog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.fenlatro.volume_bootster.R;
import com.fenlatro.volume_bootster.ui.base.BaseAnolog;

public class AnalogControllerFootball extends BaseAnolog {

    private Bitmap bmCircleControl;
    private final Paint linePaint = new Paint();
    private final Paint mPaintBm = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Bitmap bmCircleBlur;
    private final Paint paintBlur = new Paint();
    private final Paint paintBlurRim = new Paint();
    private Bitmap bmBlur;

    public AnalogControllerFootball(Context context) {
        super(context);
        init();
    }

    public AnalogControllerFootball(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AnalogControllerFootball(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * init runs again after each layout so the gradient and bitmaps follow the measured size; the
     * constructor calls see a width of 0 and only prepare paints.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        init();
    }

    public void init() {
        // A software layer is needed because BlurMaskFilter is not applied under hardware
        // acceleration.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        linePaint.setStyle(Paint.Style.FILL);
        paintBlur.setStyle(Paint.Style.FILL);
        linePaint.setAntiAlias(true);

        // The gradient spans the current width, so it is only meaningful once layout has given the
        // view a size.
        linePaint.setShader(new LinearGradient(0, 0, getWidth(), (float) getHeight() / 2, new int[]{
                Color.parseColor("#002ED0"),
                Color.parseColor("#002ED0"),
                Color.parseColor("#469509"),
                Color.parseColor("#FF9900")}, null, Shader.TileMode.CLAMP));

        paintBlur.setColor(Color.YELLOW);
        paintBlur.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL));
        paintBlurRim.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL));
        paintBlurRim.setColor(Color.parseColor("#B3000000"));
        if (getWidth() > 0) {
            bmCircle = BitmapFactory.decodeResource(getResources(), R.drawable.volume_controller_football);
            // With radius 100 the dial is (int)(200 * 0.9285714) = 185 px square and the knob
            // below is (int)(100 / 8f) = 12 px.
            bmCircle = Bitmap.createScaledBitmap(bmCircle, (int) (radius * 2 * 0.9285714F), (int) (radius * 2 * 0.9285714F), true);
            bmCircleControl = BitmapFactory.decodeResource(getResources(), R.drawable.circle_control_football);
            bmCircleControl = Bitmap.createScaledBitmap(bmCircleControl, (int) (radius / 8f), (int) (radius / 8f), true);
            drawPictureBmCircle();
            drawBmCircleBlur();
            drawBmBlur();
        }

    }

    private void drawBmCircleBlur() {
        // The shadow circle is centred on the bitmap's origin, so only its lower-right quarter
        // lands inside.
        bmCircleBlur = Bitmap.createBitmap((int) (size1 * 5), (int) size5, Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(bmCircleBlur);
        canvas1.drawCircle(0, 0, size1, paintBlurRim);
    }

    private void drawBmBlur() {
        // Integer division applies here: a 185 px dial gives 185 / 50 = 3 extra px and a halo
        // radius of 185 / 100 = 1 px, centred in the square.
        bmBlur = Bitmap.createBitmap((int) ((bmCircle.getWidth() / 50) + size8), (int) ((bmCircle.getWidth() / 50) + size8), Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(bmBlur);
        canvas1.drawCircle(canvas1.getWidth() / 2f, canvas1.getHeight() / 2f, bmCircle.getWidth() / 100, paintBlur);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float tempX = 0, tempY = 0;
        // The trail counts in fortieths of a step: index 120 is step 3 and curDeg * 40 is the
        // current step, so deg 7 gives 161 points. The angle 2π(1 − step/24) puts step 3 at lower
        // left, step 12 at the top and step 21 at lower right.
        float curDeg = Math.min(deg, 21);
        for (float index = 120; index <= curDeg * 40; index++) {
            tempX = midx + (float) ((bmCircle.getWidth() / 2 - radius / 50) * Math.sin(2 * Math.PI * (1.0 - index / 24 / 40)));
            tempY = midy + (float) ((bmCircle.getWidth() / 2 - radius / 50) * Math.cos(2 * Math.PI * (1.0 - index / 24 / 40)));
            // Halos are drawn before the dial picture, so the dial paints over them.
            canvas.drawBitmap(bmBlur, tempX - size1 * 5.5f, tempY - size1 * 5.5f, null);
        }
        canvas.drawPicture(pictureBmCircle);
        canvas.save();
        // The knob is drawn straight above the centre and swung into place by the rotation;
        // restore keeps the rotation off the trail.
        canvas.rotate(deg * angleBase - 185, midx, midy);
        canvas.drawBitmap(bmCircleControl, midx - bmCircleControl.getWidth() / 2f, midy - bmCircle.getWidth() / 3f - size1 * 3, mPaintBm);
        canvas.restore();
        for (float index = 120; index <= curDeg * 40; index++) {
            tempX = midx + (float) ((bmCircle.getWidth() / 2 - radius / 50) * Math.sin(2 * Math.PI * (1.0 - index / 24 / 40)));
            tempY = midy + (float) ((bmCircle.getWidth() / 2 - radius / 50) * Math.cos(2 * Math.PI * (1.0 - index / 24 / 40)));
            // Each point gets a shadow offset down-right by size1, then a gradient dot of radius
            // width / 100.
            canvas.drawBitmap(bmCircleBlur, tempX + size1, tempY + size1, null);
            canvas.drawCircle(tempX, tempY, bmCircle.getWidth() / 100, linePaint);
        }
        // A yellow blob marks the tip at the last trail point; when deg is under 3 neither loop
        // runs and tempX and tempY stay 0.
        canvas.drawCircle(tempX, tempY, bmCircle.getWidth() / 50, paintBlur);
    }
}
