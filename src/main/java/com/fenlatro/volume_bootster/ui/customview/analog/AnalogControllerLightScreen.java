/*
 * Draws a dial with the knob picture rotated by deg. Around it sits a fixed ring of 19 marker
 * bitmaps, with blue dots filling markers 3 through deg. init runs from every constructor, when
 * width is still 0 and only the paint is set. It runs again from every onLayout, where it scales
 * both bitmaps and records the inherited knob picture and the marker ring. onDraw draws the knob
 * only once its bitmap exists. It then draws the recorded ring and the blue fill.
 */
package com.fenlatro.volume_bootster.ui.customview.analog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Picture;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.fenlatro.volume_bootster.R;
import com.fenlatro.volume_bootster.ui.base.BaseAnolog;

public class AnalogControllerLightScreen extends BaseAnolog {

    private final Paint circlePaint = new Paint();
    /**
     * Marker image scaled to radius / 8 px square.
     */
    private Bitmap bmCircleControl;
    private final Paint mPaintBm = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Picture mPictureCircleControl = new Picture();

    public AnalogControllerLightScreen(Context context) {
        super(context);
        init();
    }

    public AnalogControllerLightScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AnalogControllerLightScreen(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        init();
    }

    public void init() {
        circlePaint.setColor(ContextCompat.getColor(getContext(), R.color.blue));
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setAntiAlias(true);
        // Constructors reach here before layout with width 0, so bitmaps and pictures are built
        // only on a later layout pass.
        if (getWidth() > 0) {
            bmCircleControl = Bitmap.createScaledBitmap(
                    BitmapFactory.decodeResource(getResources(), R.drawable.circle_control),
                    (int) (radius / 8f),
                    (int) (radius / 8f), true);
            bmCircle = Bitmap.createScaledBitmap(
                    BitmapFactory.decodeResource(
                            getResources(), R.drawable.volume_controll),
                    (int) (radius * 2 * 0.7222222f),
                    (int) (radius * 2 * 0.7222222f), true);
            drawPictureBmCircle();
            drawPictureCircleControl();
        }
    }

    private void drawPictureCircleControl() {
        Canvas canvas = mPictureCircleControl.beginRecording(getWidth(), getHeight());
        // Markers sit at i / 24 of a turn for i 3..21. They run from 1/8 turn (lower left)
        // clockwise to 7/8 turn (lower right), 15 degrees apart. Each is drawn radius - size10
        // from the centre and shifted by half its width to centre it.
        for (int i = 3; i < 22; i++) {
            canvas.drawBitmap(bmCircleControl,
                    midx + (float) ((radius - size10) * Math.sin(Math.PI * 2 * (1.0 - (i / 24f)))) - bmCircleControl.getWidth() / 2f,
                    midy + (float) ((radius - size10) * Math.cos(Math.PI * 2 * (1.0 - (i / 24f)))) - bmCircleControl.getWidth() / 2f, mPaintBm);
        }
        mPictureCircleControl.endRecording();
        // Requests a redraw so onDraw picks up the newly recorded ring.
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The cap of 21 matches the last marker index, so the fill never runs past the ring.
        float deg = Math.min(this.deg, 21f);
        if (bmCircle != null) {
            canvas.save();
            // Rotation uses the uncapped field, so the knob keeps turning beyond marker 21.
            canvas.rotate(this.deg * angleBase - 125f, midx, midy);
            canvas.drawPicture(pictureBmCircle);
            canvas.restore();
        }
        canvas.drawPicture(mPictureCircleControl);
        // Blue dots of radius / 24 land on the same positions as the markers. For example, deg 10
        // fills markers 3..10, which is 8 dots, and deg below 3 fills none.
        for (int i = 3; i <= deg; i++) {
            canvas.drawCircle(
                    midx + (float) ((radius - size10) * Math.sin(Math.PI * 2 * (1.0 - (i / 24f)))),
                    midy + (float) ((radius - size10) * Math.cos(Math.PI * 2 * (1.0 - (i / 24f)))), radius / 24f, circlePaint);

        }

    }
}
