/*
 * Draws a rotary volume dial whose knob, level marker, drop shadow and light sheen all turn
 * together. init picks turquoise or black artwork by type. Once the view has a width, init scales
 * the dial face from the radius, records the knob, marker and sheen into Pictures, and builds the
 * shadow path and its gradient. It runs from the constructors and again on each layout, so sizes
 * follow the current bounds. onDraw draws the fixed dial face, then rotates the canvas by deg *
 * angleBase - 185 degrees about the centre and replays every other layer inside that single
 * rotation.
 */
package com.fenlatro.volume_bootster.ui.customview.analog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Picture;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.fenlatro.volume_bootster.R;
import com.fenlatro.volume_bootster.common.Const;
import com.fenlatro.volume_bootster.ui.base.BaseAnolog;

public class AnalogControllerClassic extends BaseAnolog {
    private final Picture mPicture = new Picture();
    private final Picture mPictureBmControl = new Picture();
    private final Picture mPictureCircleControl = new Picture();
    private final Paint mPaintBg = new Paint();
    private final Paint mPaintBm = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint mPaintPath = new Paint();
    private final Path mPath =new Path();
    private Bitmap bmControl;
    private Bitmap bmCircleControl;

    public AnalogControllerClassic(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public AnalogControllerClassic(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AnalogControllerClassic(Context context) {
        super(context);
        init();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        init();
    }

    private void drawPictureBmControl(Bitmap controlBase) {
        // The knob is scaled to three quarters of the artwork's own pixel size, not to the radius,
        // using integer maths. For example, 200 x 300 becomes 150 x 225. The knob is centred on
        // the view.
        bmControl = Bitmap.createScaledBitmap(controlBase,controlBase.getWidth()*3/4,controlBase.getHeight()*3/4, true);
        Canvas canvas =mPictureBmControl.beginRecording(bmControl.getWidth(),bmControl.getHeight());
        canvas.drawBitmap(bmControl,getWidth() / 2f - bmControl.getWidth() / 2f, getHeight() / 2f - bmControl.getHeight() / 2f, mPaintBm);
        mPictureBmControl.endRecording();
    }

    private void drawPictureCircleControl(Bitmap controllerSelect) {
        bmCircleControl = Bitmap.createScaledBitmap(controllerSelect,bmCircle.getWidth()/10,bmCircle.getWidth()/10, true);
        Canvas canvas =mPictureCircleControl.beginRecording(bmCircleControl.getWidth(), bmCircleControl.getHeight());
        // The marker is a tenth of the dial width. It is centred horizontally and sits above the
        // dial's top edge with an 8*size1 gap, so the rotation in onDraw carries it around the
        // outside of the face.
        canvas.drawBitmap(bmCircleControl, midx - bmCircleControl.getWidth() / 2f, midy - bmCircle.getWidth() / 2f - bmCircleControl.getWidth() - size1 * 8f, mPaintBm);
        mPictureCircleControl.endRecording();
    }

    private void init (){
        mPaintPath.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL));
        mPaintPath.setColor(Color.parseColor("#CC000000"));
        // Hardware-accelerated canvases on older Android versions do not apply BlurMaskFilter, so
        // this view draws its blurred paints through a software layer.
        setLayerType(LAYER_TYPE_SOFTWARE,null);
        // Overrides the base step. At level 10 the rotation in onDraw is 10 * 13.5 - 185 = -50
        // degrees.
        angleBase=13.5f;
        mPaintBg.setColor(Color.WHITE);
        mPaintBg.setMaskFilter(new BlurMaskFilter(80, BlurMaskFilter.Blur.NORMAL));

        // Turquoise artwork is decoded on every call, even before layout. It is replaced below
        // only for the black type.
        Bitmap bmCircleClassic = BitmapFactory.decodeResource(getResources(),R.drawable.volume_controller_classic_turq);
        Bitmap controlBaseClassic=BitmapFactory.decodeResource(getResources(),R.drawable.circle_control_classic_turq);
        Bitmap controllerSelectClassic=BitmapFactory.decodeResource(getResources(),R.drawable.circle_classic_turq);

        if (getWidth()>0){
            if(type==Const.TYPE_VOLUME_CONTROL_CLASSIC_BLACK){
                bmCircleClassic = BitmapFactory.decodeResource(getResources(),R.drawable.volume_controller_classic_black);
                controlBaseClassic=BitmapFactory.decodeResource(getResources(),R.drawable.circle_control_classic_black);
                controllerSelectClassic=BitmapFactory.decodeResource(getResources(),R.drawable.circle_classic_black);
            }
            // The dial face is 13/15 of the diameter, so radius 300 gives 520 px. It must exist
            // before the helpers below, which size and place themselves from its width.
            bmCircle=Bitmap.createScaledBitmap(bmCircleClassic,(int)(radius*2*0.8666667f),(int)(radius*2*0.8666667f),true);
            drawPictureBmCircle();
            // Order matters: drawLightBlur and the shadow path read bmControl, which
            // drawPictureBmControl sets.
            drawPictureBmControl(controlBaseClassic);
            drawPictureCircleControl(controllerSelectClassic);
            drawLightBlur();
            // The gradient is centred on the rotation pivot, so it stays put when onDraw rotates
            // the shadow. With null positions the four colours are evenly spaced at 0, 1/3, 2/3
            // and 1 of the gradient radius, so the shadow stays fully dark to two thirds out and
            // then fades.
            mPaintPath.setShader(new RadialGradient(getWidth() / 2f, getHeight() / 2f, getWidth() / 3f+size1*8, new int[]{Color.parseColor("#CC000000"),
                    Color.parseColor("#CC000000"),Color.parseColor("#CC000000"),Color.parseColor("#0DFFFFFF")}, null, Shader.TileMode.CLAMP));

            // Shadow shape cast by the knob
            mPath.reset();
            // The path starts on a short edge 5*size1 above centre, two thirds of the knob width
            // across. It widens to the knob's half-width plus size10 at a third of the dial width
            // below centre. It then curves back toward a point size10 below the dial's bottom
            // edge. The open path is closed implicitly when it is filled.
            mPath.moveTo(midx-bmControl.getWidth()/3f,midy-size1*5);
            mPath.lineTo(midx+bmControl.getWidth()/3f,midy-size1*5);
            mPath.lineTo(midx+bmControl.getWidth()/2f+size10,midy+bmCircle.getWidth()/3f-size10);
            mPath.cubicTo(midx+bmControl.getWidth() / 2f + size10, midy + bmCircle.getWidth() / 3f - size10,
                    midx,midy+bmCircle.getWidth()/2f+size10,
                    midx - bmControl.getWidth()/2f - size10,midy+bmCircle.getWidth()/3f-size10);

        }

    }




    private void drawLightBlur() {
        Paint lightPaint = new Paint();
        Paint lightPaint1 = new Paint();
        lightPaint.setStrokeWidth(size1 * 3);
        lightPaint1.setStrokeWidth(size1 * 1.5f);
        lightPaint.setColor(Color.parseColor("#08FFFFFF"));
        lightPaint1.setColor(Color.parseColor("#05FFFFFF"));


        Canvas canvas = mPicture.beginRecording(getWidth(), getHeight());
        canvas.save();
        // Starting at -25 and taking 50 one-degree steps spreads the upper fan from -24 to +25
        // degrees. Each line reaches from the centre to 2*size1 inside the dial edge.
        canvas.rotate(-25, midx, midy);
        for (int i = 0; i < 50; i++) {
            canvas.rotate(1, midx, midy);
            canvas.drawLine(midx, midy, midx, midy - bmCircle.getWidth() / 2f + size1 * 2, lightPaint);
        }
        // From +25, stepping back 40 and then forward 30 single degrees gives a lower fan from -14
        // to +15 degrees. Each line runs from the centre down half the knob width.
        canvas.rotate(-40, midx, midy);
        for (int i = 0; i < 30; i++) {
            canvas.rotate(1, midx, midy);
            canvas.drawLine(midx, midy + bmControl.getWidth() / 2f, midx, midy, lightPaint1);
        }
        canvas.restore();
        mPicture.endRecording();

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawPicture(pictureBmCircle);
        canvas.save();
        canvas.rotate(deg * angleBase - 185, midx, midy);
        // The shadow is drawn first, so the marker, knob and sheen drawn after it land on top. All
        // four share this rotation.
        canvas.drawPath(mPath,mPaintPath);
        canvas.drawPicture(mPictureCircleControl);
        canvas.drawPicture(mPictureBmControl);
        canvas.drawPicture(mPicture);
        canvas.restore();
    }
}
