/*
 * Draws a holiday-themed rotary volume dial. The constructors and every layout pass call init;
 * once the view has a width, init scales the dial, pointer and marker bitmaps from the current
 * radius and records them into Pictures. Before layout, init only sets the paints. onDraw replays
 * those Pictures and rotates the pointer by deg * angleBase. It paints the highlighted markers and
 * the dotted arc on every frame because they depend on the current level. The draw helpers must
 * run in init's order, because each one sizes or places itself from bitmaps built by the previous
 * one.
 */
package com.fenlatro.volume_bootster.ui.customview.analog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Picture;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.fenlatro.volume_bootster.R;
import com.fenlatro.volume_bootster.ui.base.BaseAnolog;

public class AnalogControllerChristmas extends BaseAnolog {
    private final Paint linePaint =new Paint();

    public AnalogControllerChristmas(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public AnalogControllerChristmas(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AnalogControllerChristmas(Context context) {
        super(context);
        init();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        init();
    }

    private final Picture mPictureCircleControl =new Picture();

    private final Picture mPictureBmControl = new Picture();
    private Bitmap bmCircleControl;
    private Bitmap bmControl;

    private void drawPictureBmControl(){

        // The pointer bitmap is radius/12 wide and radius/6 tall, e.g. 25 x 50 for radius 300. Its
        // width also sets the offset of every level marker, so this must run before
        // drawPictureCircleControl.
        bmControl=Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.circle_control_christmas),
                (int)(radius/12f),(int)(radius/6f),true);
        Canvas canvas = mPictureBmControl.beginRecording(bmControl.getWidth(),bmControl.getHeight());
        // The pointer's left edge sits on midx, and its top sits 15*size1 above the point a third
        // of the dial face above centre. onDraw rotates this recording about (midx, midy).
        canvas.drawBitmap(bmControl,midx,midy - bmCircle.getWidth()*1f/3-size1*15,null);
        mPictureBmControl.endRecording();
    }
    public void init (){
        mPaintTrans.setColor(Color.YELLOW);
        mPaintTrans.setColor(Color.parseColor("#02403A"));
        // XOR makes the fills in onDraw combine with what is already on the layer instead of
        // painting over it.
        mPaintTrans.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));

        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setAntiAlias(true);
        linePaint.setColor(Color.parseColor("#FDB440"));

        setLayerType(LAYER_TYPE_HARDWARE,null);
        // Bitmaps and pictures are only built once the view has a width. Each later layout
        // decodes, rescales and re-records all of them.
        if(getWidth()>0){
            // 0.8125 is 13/16 of the diameter, so radius 300 gives a 487 px dial face. bmCircle
            // must exist before drawPictureBmControl, which positions against its width.
            bmCircle=Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.volume_controller_christmas),
                    (int)(radius*2*0.8125f),
                    (int)(radius*2*0.8125f),true);
            drawPictureBmCircle();
            drawPictureBmControl();
            bmCircleControlSelect =Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.circle_control_chrismast_select),
                    (int)(radius/10f),
                    (int)(radius/10f),true);
            drawPictureCircleControl();
        }
    }

    private final Paint mPaintTrans =new Paint();

    private Bitmap bmCircleControlSelect;

    private Paint mPaintBm=new Paint(Paint.FILTER_BITMAP_FLAG);


    // Records the unselected level markers placed around the dial
    private void drawPictureCircleControl(){
        bmCircleControl =BitmapFactory.decodeResource(getResources(),R.drawable.circle_control_gradient);
        bmCircleControl =Bitmap.createScaledBitmap(bmCircleControl,(int)(radius/12f),(int)(radius/12f),true);
        Canvas canvas =mPictureCircleControl.beginRecording(getWidth(),getHeight());
        // Markers i = 3..21 sit on a 24-step circle, 15 degrees apart. Because y = midy + r*cos, i
        // = 3 gives 315 degrees (lower left), i = 12 gives 180 (straight up) and i = 21 gives 45
        // (lower right), leaving a gap at the bottom. Subtracting half the pointer width centres
        // each marker because both bitmaps are (int)(radius/12f) wide.
        for (int i =3;i<22;i++){
            canvas.drawBitmap(bmCircleControl,
                    midx+(float)((radius-size10)*Math.sin((1.0-i*1f/24)*2*Math.PI))-bmControl.getWidth()/2f,
                    midy+(float)((radius-size10)*Math.cos((1.0-i*1f/24)*2*Math.PI))-bmControl.getWidth()/2f,
                    mPaintBm);
        }
        mPictureCircleControl.endRecording();
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both fills use the XOR paint. Where the full-view rectangle lands on the opaque circle
        // drawn just before it, the two cancel instead of stacking.
        canvas.drawCircle(getWidth()/2f,getHeight()/2f,bmCircle.getWidth()/2f-size1*15,mPaintTrans);

        canvas.drawRect(new Rect(0,0,getWidth(),getHeight()),mPaintTrans);
        // Caps the level at 21, the last marker index, so the loops below never go past the final
        // marker.
        float clampedDeg = Math.min(deg, 21);
        canvas.drawPicture(pictureBmCircle);
        canvas.save();
        // Only the pointer is drawn inside this rotation. The markers and the arc are placed by
        // their own angle formulas.
        canvas.rotate(deg * angleBase-185f,midx,midy);
        canvas.drawPicture(mPictureBmControl);
        canvas.restore();

        canvas.drawPicture(mPictureCircleControl);

        // Selected markers up to the current level
        for (int i =3;i<=clampedDeg;i++){
            canvas.drawBitmap(bmCircleControlSelect,
                    midx+(float)((radius-size10)*Math.sin((1.0-i*1f/24)*2*Math.PI))-bmControl.getWidth()/2f,
                    midy+(float)((radius-size10)*Math.cos((1.0-i*1f/24)*2*Math.PI))-bmControl.getWidth()/2f,
                    mPaintBm);
        }

        // Fine dotted arc following the current level
        for (int i =120;i<=clampedDeg*40;i++){
            canvas.drawCircle(midx+(float)((bmCircle.getWidth()/2-radius/14)*Math.sin((1.0-i*1f/24/40)*2*Math.PI)),
                    midy+(float)((bmCircle.getWidth()/2-radius/14)*Math.cos((1.0-i*1f/24/40)*2*Math.PI)),
                    bmCircle.getWidth()/50,
                    linePaint);
        }
    }
}
