/*
 * Draws a rotary volume dial with a ring of dots that grow with the level, a glow on the highest
 * lit dot, a rotating pointer and a fine tick arc. init styles the paints and runs from the
 * constructors and again after each layout. Once the view has a width, it also scales the dial
 * face and records the pointer and the unlit dots into Pictures. onDraw draws the dots in a
 * shifted coordinate space, then the fixed dial face, then the pointer rotated by the level, and
 * finally the tick arc. All of these use the same 24-step angle scheme, where index i maps to (1 -
 * i/24) of a full turn.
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
import android.graphics.Picture;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.fenlatro.volume_bootster.R;
import com.fenlatro.volume_bootster.ui.base.BaseAnolog;

public class AnalogControllerDefault extends BaseAnolog {
    private final Paint linePaint =new Paint();
    private final Paint linePaint1 =new Paint();
    private final Paint mPaint =new Paint();
    private final Paint mPaintSelect =new Paint();
    private final Paint mPaintControlSelect =new Paint();
    private final Paint mPaintBm=new Paint(Paint.FILTER_BITMAP_FLAG);

    private final Paint paintLight =new Paint();

    private final Picture mPictureBmControl =new Picture();
    private final Picture mPictureCircleControl =new Picture();
    private final Picture mPictureLine =new Picture();

    public AnalogControllerDefault(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public AnalogControllerDefault(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AnalogControllerDefault(Context context) {
        super(context);
        init();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        init();
    }

    private void init(){
        // A software layer is used so that the blur mask filters on mPaintSelect and
        // mPaintControlSelect are applied.
        setLayerType(LAYER_TYPE_SOFTWARE,null);
        linePaint.setAntiAlias(true);
        linePaint1.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint1.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(size1);
        linePaint1.setStrokeWidth(size1);
        mPaint.setColor(Color.parseColor("#CC74D8EF"));
        mPaint.setAntiAlias(true);
        mPaintSelect.setAntiAlias(true);
        mPaintControlSelect.setAntiAlias(true);
        mPaintSelect.setMaskFilter(new BlurMaskFilter(10f,BlurMaskFilter.Blur.NORMAL));
        mPaintControlSelect.setMaskFilter(new BlurMaskFilter(50f, BlurMaskFilter.Blur.NORMAL));
        mPaintSelect.setColor(Color.parseColor("#17C8F1"));
        mPaintControlSelect.setColor(Color.parseColor("#B374D8EF"));

        linePaint1.setColor(Color.parseColor("#00A3C8"));

        // The gradient runs from the view's top-left corner to its centre, so it depends on the
        // current size. Rebuilding it in init on each layout keeps it matched to that size.
        linePaint.setShader(new LinearGradient(0f,0f,getWidth()/2f,getHeight()/2f,new int[]{Color.parseColor("#00A3C8"),Color.parseColor("#C3E7F0")},null, Shader.TileMode.CLAMP));

        if(getWidth()>0){
            bmCircle=Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.volume_controll_default),(int)(radius*2*0.8125f),
                    (int)(radius*2*0.8125f),true);
            drawPictureBmCircle();
            drawPictureBmControl();
            drawPictureCircleControl();
        }
    }
    private Bitmap bmControl ;


    private  void drawPictureBmControl(){
        bmControl = BitmapFactory.decodeResource(getResources(),R.drawable.circle_control_default);
        // The pointer is radius/8 wide and a third of the dial face tall. Its width also sets the
        // offset of every level dot, so this must run before drawPictureCircleControl.
        bmControl =Bitmap.createScaledBitmap(bmControl,(int)(radius/8f),
                bmCircle.getWidth()/3,true);
        Canvas canvas =mPictureBmControl.beginRecording(bmControl.getWidth(),bmControl.getHeight());
        // The pointer is centred horizontally, with its top a third of the dial width above
        // centre. Because it is a third of the dial tall, its bottom edge meets the centre. For
        // example, a 487 px dial gives a 162 px pointer spanning midy - 162 to midy.
        canvas.drawBitmap(bmControl,midx-bmControl.getWidth()/2f,midy-bmCircle.getWidth()*1f/3,mPaintBm);
        mPictureBmControl.endRecording();
    }

    // Records the unselected level dots, growing in size with the level
    private  void drawPictureCircleControl(){

        Paint paint =new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#414042"));
        Canvas canvas = mPictureCircleControl.beginRecording(getWidth(),getHeight());
        // Indices 3..21 sit on a 24-step circle, 15 degrees apart, running from lower left (i = 3)
        // over the top (i = 12) to lower right (i = 21). Dot radius is size1*i/3, so it grows from
        // size1 at i = 3 to 7*size1 at i = 21.
        for (int i =3;i<22;i++){
            canvas.drawCircle(midx +(float)((radius-size1*5)*Math.sin((1.0-i*1f/24)*2*Math.PI))-bmControl.getWidth()/2f,
                    midy +(float)((radius-size1*5)*Math.cos((1.0-i*1f/24)*2*Math.PI))-bmControl.getWidth()/2f,
                    size1*i/3f, paint);
        }
          mPictureCircleControl.endRecording();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // Caps the level at 21, the last dot index.
        float clampedDeg = Math.min(deg, 21);
          // This shift applies to the recorded dots and to the lit dots and glow drawn below. The
          // restore call undoes it before the dial face is drawn.
          canvas.translate(size1*8,size1*5);
          canvas.drawPicture(mPictureCircleControl);
          float x=0,y=0;
        // Uses the same formula as the recorded dots, so each lit dot covers its unlit one. x and
        // y keep the position of the last lit dot for the glow.
        for (int i =3;i<=clampedDeg;i++){
          x=midx+(float)((radius-size1*5)*Math.sin((1.0-i*1f/24)*2*Math.PI));
          y=midy+(float)((radius-size1*5)*Math.cos((1.0-i*1f/24)*2*Math.PI));
            canvas.drawCircle(x-bmControl.getWidth()/2f, y-bmControl.getWidth()/2f, size1*i/3f,mPaint);
        }

        // Glow on the last selected dot
        canvas.drawCircle(x-bmControl.getWidth()/2f,y-bmControl.getWidth()/2f,size1*clampedDeg/2f,mPaintSelect);

            // The gradient is built each frame because its centre and radius follow the level. At
            // level 10 the highlight spans about 5.6*size1, just beyond the 5*size1 blur glow.
            paintLight.setShader(new RadialGradient(x - bmControl.getWidth() / 2f, y - bmControl.getWidth() / 2f, size1 * clampedDeg / 1.8f, Color.WHITE, Color.TRANSPARENT, Shader.TileMode.CLAMP));

            canvas.drawCircle(x - bmControl.getWidth() / 2f, y - bmControl.getWidth() / 2f, size1 * clampedDeg / 1.8f, paintLight);

        canvas.restore();

        // Drawn after restore, so the dial face is untranslated and covers any dot it overlaps.
        canvas.drawPicture(pictureBmCircle);

        canvas.save();
        canvas.rotate(deg * angleBase-185,midx,midy);
        canvas.drawPicture(mPictureBmControl);
        // A blurred halo at the pointer tip, with a radius of a tenth of the dial width. It is
        // inside the same rotation, so it moves with the pointer.
        canvas.drawCircle(midx, midy - bmCircle.getWidth() * 1f / 3, bmCircle.getWidth() / 10f, mPaintControlSelect);
        canvas.restore();


        // Draws forty ticks per level step, 0.375 degrees apart, from i = 120 (level 3) to
        // clampedDeg*40. Each tick is two radial strokes that meet on a ring radius/8.7 inside the
        // dial's half-width. The solid stroke runs outward to radius/9.7, and the gradient stroke
        // runs inward to radius/7.7. With radius 300 and a 487 px dial, these are about 208.5,
        // 212.1 and 204 px from centre.
        for (int i =120;i<=clampedDeg*40;i++){
            canvas.drawLine(midx+(float)((bmCircle.getWidth()/2-radius/8.7)*Math.sin((1.0-i*1f/24/40)*2*Math.PI)),
                    midy+(float)((bmCircle.getWidth()/2-radius/8.7)*Math.cos((1.0-i*1f/24/40)*2*Math.PI)),
                    midx+(float)((bmCircle.getWidth()/2-radius/9.7)*Math.sin((1.0-i*1f/24/40)*2*Math.PI)),
                    midy+(float)((bmCircle.getWidth()/2-radius/9.7)*Math.cos((1.0-i*1f/24/40)*2*Math.PI)),
                    linePaint1);
            canvas.drawLine(midx+(float)((bmCircle.getWidth()/2-radius/8.7)*Math.sin((1.0-i*1f/24/40)*2*Math.PI)),
                    midy+(float)((bmCircle.getWidth()/2-radius/8.7)*Math.cos((1.0-i*1f/24/40)*2*Math.PI)),
                    midx+(float)((bmCircle.getWidth()/2-radius/7.7)*Math.sin((1.0-i*1f/24/40)*2*Math.PI)),
                    midy+(float)((bmCircle.getWidth()/2-radius/7.7)*Math.cos((1.0-i*1f/24/40)*2*Math.PI)),
                     linePaint);
        }
    }
}
