/*
 * Animates one stroke, plus a mirrored copy, that runs along the view's edges and then fades. The
 * constructor starts a ValueAnimator, and each update recomputes three points from the animated
 * fraction: the head, a bend and the tail end. The update then moves those points inside a margin
 * of size and rebuilds two paths. draw only strokes the stored paths, with a width scaled by
 * progressStroke. Ending or cancelling the animator reports onDrawEnd to the listener.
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

/**
 * Draws a stroke whose head travels headDistance along the left edge (upward), then the top edge,
 * then the right edge (downward). A second copy is mirrored through the view.
 */
public class ChaseAround extends BaseVisualizer implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {
    private ValueAnimator valueAnimator;
    /**
     * Scales the tail length in onAnimationUpdate.
     */
    private float dbm;
    /**
     * Sets how far above the middle of the left edge the head starts; see headDistance.
     */
    private float amp;
    private boolean clockWise;
    private int width;
    private int height;
    /**
     * Margin that every computed point is moved inside of.
     */
    private int size;
    private float maxTravel;
    private float start;
    private Path path1 = new Path();
    private Path path2 = new Path();
    private PointF point1 = new PointF();
    private PointF point2 = new PointF();
    private PointF point3 = new PointF();


    public ChaseAround(float dbm, float amp, boolean clockWise,
                       int width, int height, float thickness, float length, float speed, float mass, int color, int size) {
        super(thickness, 1f, length, speed, mass, color);
        this.dbm = dbm;
        this.amp = amp;
        this.clockWise = clockWise;
        this.width = width;
        this.height = height;
        this.size = size;
        // headDistance is measured from the middle of the left edge, where start = height / 2. So
        // headDistance in [0, start] is the left edge, (start, start + width] is the top edge, and
        // anything beyond is the right edge.
        this.maxTravel = (width + height);
        this.start = height / 2f;

        valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.addUpdateListener(this);
        valueAnimator.addListener(this);
        // Eases in and out. Fractions below 0.5 give 0.7 * (2t)^2 and the rest give 1 - 0.3 * (2 -
        // 2t)^2, so both halves meet at 0.7 when t = 0.5 and the curve ends at 1. For example, t =
        // 0.25 gives 0.175 and t = 0.75 gives 0.925.
        valueAnimator.setInterpolator(new Interpolator() {
            @Override
            public float getInterpolation(float input) {
                if (2 * input < 1) return (float) (0.7 * Math.pow(2 * input, 2));
                else
                    return (float) (1 - 0.3 * Math.abs(Math.pow(2 - 2 * input, 2)));
            }
        });
        valueAnimator.setDuration(timeAnimation);
        valueAnimator.start();
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        canvas.save();
        paint.setColor(color);
        paint.setStrokeWidth(progressStroke * thickness);
        canvas.drawPath(path1, paint);
        canvas.drawPath(path2, paint);
        canvas.restore();
    }

    @Override
    public void destroy() {
        // Cancelling a running animator calls onAnimationCancel and then onAnimationEnd, and each
        // of those reports onDrawEnd.
        if (valueAnimator != null) valueAnimator.cancel();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float x = (float) animation.getAnimatedValue();
        // The tail grows linearly to length * dbm by x = 0.55, shrinks back to zero by x = 0.8 and
        // stays zero after that; both formulas give the full length at 0.55.
        float tailLength;
        if (x <= 0.55f) {
            tailLength = length * dbm * (x / 0.55f);
        } else if (x <= 0.8f) {
            tailLength = length * dbm * (0.8f - x) / 0.25f;
        } else {
            tailLength = 0;
        }
        // The amp term starts the head up to a quarter of the height above the middle: amp 0 adds
        // 0.5 * start, and amp of at least 1/12 adds nothing. For example, height 400, width 300,
        // spread 1, x 0.5 and amp 0 give start 200, maxTravel 700 and headDistance 350 + 100 =
        // 450, which lands on the top edge at x = 250.
        float headDistance = spread * x * maxTravel + (0.5f - Math.min(amp * 6f, 0.5f)) * start;
        // Head positions sit thickness / 2 inside the edge so that the stroke's full width stays
        // on the view.
        if (headDistance <= start) {
            point1.x = (thickness/2f);
            point1.y = (start - headDistance);
        } else if (headDistance <= start + width) {
            point1.x = (headDistance - start);
            point1.y = (thickness/2f);
        } else if (headDistance > start + width) {
            point1.x = (width -(thickness/2f));
            point1.y = (headDistance - start - width);
        }

        // point2 is the bend and point3 the tail end. While the tail stays on the left edge, both
        // equal the same point tailLength further along. When the tail reaches the top edge,
        // point2 becomes the top-left corner and point3 lies on the top edge.
        if (headDistance + tailLength <= start) {
            point3.x=point2.x=point1.x;
            point3.y=point2.y=point1.y - tailLength;
        } else if(headDistance+tailLength<= start + width){
            if(headDistance <=start){
                point2.x=(thickness/2f);
                point3.x=tailLength - point1.y;
            }else {
                point3.x=point2.x=point1.x+tailLength;
            }
            point2.y=(thickness/2f);
            point3.y=(thickness/2f);
        }else if(headDistance<= start + width){
            point2.x = (width -(thickness/2f));
            point2.y = (thickness/2f);
            point3.x = (width -(thickness/2f));
            point3.y = (tailLength - (width - point1.x));
        }else{
            point3.x=point2.x=point1.x;
            point3.y=point2.y=point1.y+tailLength;
        }

        // An x past thickness / 2 + size shifts left by size. Then, if point1.x is under size,
        // every x becomes exactly size when point1.x is in [0, size). When point1.x is negative, a
        // negative x becomes size and any other x becomes size + 2x. All y values then move down
        // by size.
        if (point1.x > (thickness / 2f) + size) {
            point1.x = point1.x - size;
            point2.x = point2.x - size;
            point3.x = point3.x - size;
        }
        if (point1.x < size) {
            if(point1.x < 0){
                point1.x = Math.abs(point1.x) + size + point1.x;
                point2.x = Math.abs(point2.x) + size + point2.x;
                point3.x = Math.abs(point3.x) + size + point3.x;
            }else {
                point1.x = point1.x + (size - point1.x);
                point2.x = point2.x + (size - point2.x);
                point3.x = point3.x + (size - point3.x);
            }
        }
        point1.y = point1.y + size;
        point2.y = point2.y + size;
        point3.y = point3.y + size;
        path1.reset();
        path2.reset();
        // With clockWise, path1 is drawn as computed and path2 is its reflection through the
        // centre. Otherwise path1 is flipped top to bottom and path2 is flipped left to right.
        if (clockWise) {
            path1.moveTo(point1.x, point1.y);
            path1.lineTo(point2.x, point2.y);
            path1.lineTo(point3.x, point3.y);
            path1.moveTo(point1.x, point1.y);
            path2.moveTo(width - point1.x, height - point1.y);
            path2.lineTo(width - point2.x, height - point2.y);
            path2.lineTo(width - point3.x, height - point3.y);
            path2.moveTo(width - point1.x, height - point1.y);
        } else {
            path1.moveTo(point1.x, height - point1.y);
            path1.lineTo(point2.x, height - point2.y);
            path1.lineTo(point3.x, height - point3.y);
            path1.moveTo(point1.x, height - point1.y);
            path2.moveTo(width - point1.x, point1.y);
            path2.lineTo(width - point2.x, point2.y);
            path2.lineTo(width - point3.x, point3.y);
            path2.moveTo(width - point1.x, point1.y);
        }
        path2.close();
        path1.close();
        // The stroke keeps full width until x = 0.8, then fades linearly to zero at x = 1; x = 0.9
        // gives half width.
        if (x <= 0.8f) {
            progressStroke = 1f;
        } else {
            progressStroke = (1f - x) / 0.2f;
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if(onDrawListener != null){
            onDrawListener.onDrawEnd(this);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        if(onDrawListener != null){
            onDrawListener.onDrawEnd(this);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public int duration() {
        return 4000;
    }
}
