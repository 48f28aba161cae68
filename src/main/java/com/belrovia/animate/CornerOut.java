/*
 * Animates four strokes that hug the edges, running outward from two opposite corners and then
 * fading. A ValueAnimator started in the constructor drives onAnimationUpdate, which stores each
 * stroke's near and far distances from its corner in point. draw reads those two values to place
 * all four lines; point holds zeros until the first update.
 */
package com.belrovia.animate;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.Interpolator;

import com.belrovia.base.BaseVisualizer;

public class CornerOut extends BaseVisualizer implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {
    private ValueAnimator valueAnimator;
    private float dbm;
    private float amp;
    /**
     * true draws from the top-left and bottom-right corners, false from the top-right and
     * bottom-left corners.
     */
    private boolean normal;
    private int width;
    private int height;
    private int size;
    private float maxTravel;
    private float[] point = new float[2];

    public CornerOut(float dbm, float amp, boolean normal,
                     int width, int height, float thickness, float spread, float length, float speed,
                     float mass, int color, int size) {
        super(thickness, spread, length, speed, mass, color);
        this.dbm = dbm;
        this.amp = amp;
        this.normal = normal;
        this.width = width;
        this.height = height;
        this.size = size;
        // Using the shorter side keeps point[0] within both edges when spread is 1.
        this.maxTravel = Math.min(width,height);

        valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.addUpdateListener(this);
        valueAnimator.addListener(this);
        // Same ease curve as ChaseAround: 0.7 of the way at half time and 1 at the end.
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
        paint.setColor(color);
        paint.setStrokeWidth(progressStroke * thickness);
        // Each corner gets one vertical and one horizontal line over the span point[0]..point[1],
        // inset by thickness / 2 + size from its edges. The last two lines mirror the first two
        // through the centre.
        if (normal) {
            canvas.drawLine(thickness / 2f + size, point[0] + size, thickness / 2f + size, point[1] + size, paint);
            canvas.drawLine(point[0] + size, thickness / 2f + size, point[1] + size, thickness / 2f + size, paint);
            canvas.drawLine(width - (thickness / 2f + size), height - (point[0] + size), width - (thickness / 2f + size), height - (point[1] + size), paint);
            canvas.drawLine(width - (point[0] + size), height - (thickness / 2f + size), width - (point[1] + size), height - (thickness / 2f + size), paint);
        } else {
            canvas.drawLine(width - (thickness / 2f + size), point[0] + size, width - (thickness / 2f + size), point[1] + size, paint);
            canvas.drawLine(point[0] + size, height - (thickness / 2f + size), point[1] + size, height - (thickness / 2f + size), paint);
            canvas.drawLine(thickness / 2f + size, height - (point[0] + size), thickness / 2f + size, height - (point[1] + size), paint);
            canvas.drawLine(width - (point[0] + size), thickness / 2f + size, width - (point[1] + size), thickness / 2f + size, paint);
        }
    }

    @Override
    public void destroy() {
        // Cancelling a running animator calls onAnimationCancel and then onAnimationEnd, so
        // onDrawEnd is reported from both.
        if (valueAnimator != null) valueAnimator.cancel();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float x = (float) animation.getAnimatedValue();
        // point[0] is the near end's distance from the corner. amp >= 1/30 gives full travel and
        // amp 0 gives 80%. For example, spread 1, x 0.5, maxTravel 400, amp 0 give 160.
        point[0] = spread * x * maxTravel * (1f - (0.2f - Math.min(amp * 6f, 0.2f)));
        // The far end pulls ahead of point[0] by up to length * dbm, reached at x = 0.2, then
        // falls back to it by x = 0.9. For example, length 100, dbm 1 and x 0.55 give a gap of 50.
        if (x <= 0.2) {
            point[1] = point[0] + length * dbm * (x / 0.2f);
        } else if (x <= 0.9) {
            point[1] = point[0] + length * dbm * (0.9f - x) / 0.7f;
        } else {
            point[1] = point[0];
        }
        // Same fade as the stroke width in ChaseAround: full until x = 0.8, zero at x = 1.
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
        if (onDrawListener != null) {
            onDrawListener.onDrawEnd(this);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        if (onDrawListener != null) {
            onDrawListener.onDrawEnd(this);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public int duration() {
        return 2000;
    }
}
