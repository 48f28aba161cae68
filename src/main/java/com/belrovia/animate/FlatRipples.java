/*
 * Animates one short streak that slides inward from the side edges, drawn four times: near the top
 * and bottom, and mirrored from both the left and right edges. The constructor builds a
 * ValueAnimator and starts it at once. Each update recomputes the shared `point` pair and
 * `progressStroke` from the animated value, and `draw` only reads them. When the animator ends, or
 * is cancelled through `destroy`, the listener is told through `onDrawEnd`.
 */
package com.belrovia.animate;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.Interpolator;

import com.belrovia.base.BaseVisualizer;

public class FlatRipples extends BaseVisualizer implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener{
    private float dbm;
    private float amp;
    private int width;
    private int height;
    private int size;
    /**
     * Index 0 is the streak's leading x and index 1 its trailing x, both measured from the left
     * edge; `draw` mirrors them with `width - x` for the right-hand copies.
     */
    private float[] point = new float[2];
    private ValueAnimator valueAnimator;

    public FlatRipples(float dbm, float amp, int width, int height, float thickness, float spread, float length, float speed, float mass, int color, int size) {
        super(thickness, spread, length, speed, mass, color);
        this.dbm = dbm;
        this.amp = amp;
        this.width = width;
        this.height = height;
        this.size = size;
        valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.addUpdateListener(this);
        valueAnimator.addListener(this);
        // Both branches give 0.7 at the midpoint, so motion has no jump: t = 0.25 gives 0.7·0.25 =
        // 0.175, t = 0.75 gives 1 − 0.25·0.3 = 0.925, and t = 1 gives exactly 1.
        valueAnimator.setInterpolator(new Interpolator() {
            @Override
            public float getInterpolation(float t) {
                float now = t * 2;
                if (now < 1) {
                    // compression
                    return (float) (0.7 * Math.pow(now, 2));
                }
                // elongation
                return (float) (1 - Math.abs(Math.pow(2 - now, 2)) * 0.3);
            }
        });
        valueAnimator.setDuration(timeAnimation);
        // Both listeners are attached before this call, so the update and end callbacks see the
        // whole run.
        valueAnimator.start();
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        paint.setColor(color);
        paint.setStrokeWidth(thickness * progressStroke);
        // Each top line sits at y = size + thickness/2, which keeps a stroke of full width just
        // inside the size margin; the bottom copy uses the same offset up from height.
        canvas.drawLine(point[0], size + thickness/2, point[1], size + thickness/2, paint);
        canvas.drawLine(point[0], height - (size + thickness/2), point[1], height - (size + thickness/2), paint);

        canvas.drawLine(width - point[0], size + thickness/2, width - point[1], size + thickness/2, paint);
        canvas.drawLine(width - point[0], height - (size + thickness/2), width - point[1], height - (size + thickness/2), paint);
    }

    @Override
    public void destroy() {
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float now = (Float) animation.getAnimatedValue();
        // Equals 0.3 when amp is 0 and reaches 0 once amp is 0.05 or more; amp 0.02 gives 0.3 −
        // 0.12 = 0.18, cutting the travelled distance by 18%.
        float ampShortening = 0.3f - Math.min(0.3f, amp * 6);
        // Start x plus the travelled part; with width 600, dbm 0, spread 1 and ampShortening 0 it
        // runs from 100 to 550.
        point[0] = (1 + dbm/2 ) * (width/6f) + now * spread * (width *3/4f) * (1-ampShortening);

        // The tail runs ahead of the head by up to dbm·length, using the interpolated value. With
        // dbm 2 and length 10 it is 10 at now 0.1, peaks at 20 at 0.2, is back to 10 at 0.35 and
        // is 0 from 0.5 on.
        if (now <= 0.2) {
            point[1] = point[0] + (now / 0.2f) * dbm * length;
        } else if (now <= 0.5){
            point[1] = point[0] + ((0.5f - now)/0.3f) * dbm * length;
        } else {
            point[1] = point[0];
        }

        // The stroke stays full until 0.8 and then thins linearly: now 0.9 gives 0.5, and 1 gives
        // 0.
        if (now <= 0.8f ) {
            progressStroke = 1;
        } else {
            progressStroke = (1 - now) / 0.2f;
        }
    }

    @Override
    public int duration() {
        return 2000;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Completion and cancellation report the same `onDrawEnd`, so a listener cannot tell a
        // finished ripple from one stopped by `destroy`.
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
}
