/*
 * Animates two mirrored flame strokes that start at the middle of the bottom edge, run outward
 * along it, then run up the side edges, growing and fading as they go. The constructor builds and
 * starts a ValueAnimator that drives every frame. onAnimationUpdate recomputes three points and
 * rebuilds both paths, and draw only strokes the paths it left behind. When normal is false the
 * shapes are flipped top to bottom. The end and cancel callbacks both report to onDrawListener.
 */
package com.belrovia.animate;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.belrovia.base.BaseVisualizer;

public class FireDance extends BaseVisualizer implements
        ValueAnimator.AnimatorUpdateListener,
        Animator.AnimatorListener {

    private Path path1, path2;
    private PointF point1, point2, point3;
    private float dbm;
    private boolean normal;
    private float maxTravel;
    private float amp;
    private float start;
    private ValueAnimator valueAnimator;
    private int width, height;
    private int size;

    public FireDance(float dbm, float amp, boolean normal, int width,
                     int height, float thickness, float spread, float length,
                     float speed, float mass,
                     int color, int size) {
        super(thickness, spread, length, speed, mass, color);
        path1 = new Path();
        path2 = new Path();
        point1 = new PointF();
        point2 = new PointF();
        point3 = new PointF();
        this.dbm = dbm;
        this.amp = amp;
        this.normal = normal;
        this.width = width;
        this.height = height;
        this.size = size;
        // maxTravel is the bottom half-width plus the full height. With spread and dbmFactor at 1,
        // value 1 gives travel = maxTravel, so point1.y = height - maxTravel + start = 0, the top
        // of the side edge.
        this.maxTravel = height + width / 2f;
        this.start = width / 2f;
        valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.addUpdateListener(this);
        valueAnimator.addListener(this);
        valueAnimator.setInterpolator(new Interpolator(){
			@Override
			public float getInterpolation(float input) {
				// Two parabolas meet at 0.7 when input is 0.5: the first half speeds up from 0 and
				// the second slows into 1. Input 0.25 gives 0.7 * 0.5² = 0.175, and input 0.75
				// gives 1 - 0.3 * 0.5² = 0.925.
				float inputScale = input * 2;
		        if (inputScale < 1) {
		            return (float) (0.7 * Math.pow(inputScale, 2));
		        } else {
		            return (float) (1 - 0.3 * (Math.abs(Math.pow(2 - inputScale, 2))));
		        }
			}
        });
        valueAnimator.setDuration(timeAnimation);
        // Both paths are empty until the first update, so a draw before it strokes nothing.
        valueAnimator.start();
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        canvas.save();
        paint.setColor(color);
        paint.setStrokeWidth(thickness * progressStroke);
        canvas.drawPath(path1, paint);
        canvas.drawPath(path2, paint);
        canvas.restore();
    }

    @Override
    public void destroy() {
        // Cancelling a running animator reaches onAnimationCancel, which reports the end to
        // onDrawListener.
        if (valueAnimator != null) valueAnimator.cancel();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        float lengthFire = 0;
        // The flame grows linearly to length * dbm at value 0.55, shrinks back to 0 at 0.8, and
        // stays 0 after that. At 0.675, (0.8 - 0.675) / 0.25 gives half the peak.
        if (value <= 0.55f) {
            lengthFire = length * dbm * (value / 0.55f);
        } else if (value <= 0.8f) {
            lengthFire = length * dbm * (0.8f - value) / 0.25f;
        }
        float travel = spread * value * maxTravel;
        // A dbm of 0.5 or more gives the full run; a smaller dbm shortens it in proportion, so
        // 0.25 halves it.
        float dbmFactor = Math.min(dbm*2, 1);
        travel *= dbmFactor;
        // While travel is within half the width, the head stays on the bottom edge. Past that,
        // it climbs the left edge by travel - start.
        if (travel <= start) {
            point1.x = start - travel;
            point1.y = height - thickness / 2;
        } else {
            point1.x = thickness / 2;
            point1.y = height - travel + start;
        }
        // point2 and point3 mark the far end of the flame. While the whole flame lies on the
        // bottom edge, they coincide. If the head is still on the bottom but the far end passes
        // the corner, point2 sits at the corner and point3 rises up the side by lengthFire -
        // point1.x. Once the head is on the side, the far end lies lengthFire above it.
        if ((travel + lengthFire) <= start) {
            point2.x = point3.x = point1.x - lengthFire;
            point2.y = point3.y = height - thickness / 2;
        } else if (travel <= start) {
            point2.x = thickness / 2;
            point2.y = height - thickness / 2;
            point3.x = thickness / 2;
            point3.y = height - lengthFire + point1.x;
        } else {
            point2.x = point3.x = point1.x;
            point2.y = point3.y = point1.y - lengthFire;
        }
		path1.reset();
		path2.reset();
		// path1 is shifted right and up by size. path2 is the same shape mirrored through width -
		// x. The else branch maps y to height - (y - size), so the flame runs along the top edge
		// instead.
		if (normal)
		{
	        path1.moveTo(point1.x + size, point1.y - size);
	        path1.lineTo(point2.x + size, point2.y - size);
	        path1.lineTo(point3.x + size, point3.y - size);
	        path1.moveTo(point1.x + size, point1.y - size);
			path2.moveTo(width - (point1.x + size), point1.y - size);
	        path2.lineTo(width - (point2.x + size), point2.y - size);
	        path2.lineTo(width - (point3.x + size), point3.y - size);
	        path2.moveTo(width - (point1.x + size), point1.y - size);
		}
		else
		{
	        path1.moveTo(point1.x + size, height - (point1.y - size));
	        path1.lineTo(point2.x + size, height - (point2.y - size));
	        path1.lineTo(point3.x + size, height - (point3.y - size));
	        path1.moveTo(point1.x + size, height - (point1.y - size));
			path2.moveTo(width - (point1.x + size), height - (point1.y - size));
	        path2.lineTo(width - (point2.x + size), height - (point2.y - size));
	        path2.lineTo(width - (point3.x + size), height - (point3.y - size));
	        path2.moveTo(width - (point1.x + size), height - (point1.y - size));
		}
        path2.close();
        path1.close();
        // Stroke width stays full until value 0.8, then falls linearly to 0 at 1. At 0.9 it is (1
        // - 0.9) / 0.2 = 0.5.
        if (value <= 0.8f) {
            progressStroke = 1;
        } else {
            progressStroke = (1.0f - value) / 0.2f;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (onDrawListener != null) {
            onDrawListener.onDrawEnd(this);
        }

    }

    @Override
    public void onAnimationCancel(Animator animator) {
        if (onDrawListener != null) {
            onDrawListener.onDrawEnd(this);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }

    @Override
    public int duration() {
        // This is a fixed 3000, separate from the timeAnimation given to the animator.
        return 3000;
    }
}
