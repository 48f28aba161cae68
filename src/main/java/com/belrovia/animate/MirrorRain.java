/*
 * Animates one streak and its point-mirrored twin. Without clockwise, one streak runs down the
 * left edge from the top and the other up the right edge from the bottom. With clockwise, they run
 * down the right and up the left, both inset by size. The constructor starts a 0-to-1 animator,
 * and each update recomputes the head, the tail and the stroke scale that draw reads. The streak
 * grows, shrinks to a point and fades, and at the end or on cancel the draw listener, if set, gets
 * onDrawEnd.
 */
package com.belrovia.animate;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.Interpolator;

import com.belrovia.base.BaseVisualizer;

public class MirrorRain extends BaseVisualizer implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {
	@SuppressWarnings("unused")
	private static final String TAG = "MirrorRain";

	private float[] point;
	private float dbm;
	private boolean clockwise;
	private int size;
	private float amp;

	private int width;
	private int height;

	private ValueAnimator valueAnimator;

	public MirrorRain(float dbm, float amp, boolean clockwise,
	                  int width, int height,
	                  float thickness, float spread,
	                  float length, float speed,
	                  float mass, int color, int size) {
		super(thickness, spread, length, speed, mass, color);
		this.point = new float[2];
		this.clockwise = clockwise;
		this.dbm = dbm;
		this.amp = amp;
		this.width = width;
		this.height = height;
		this.size = size;

		valueAnimator = ValueAnimator.ofFloat(0, 1);
		valueAnimator.addUpdateListener(this);
		valueAnimator.addListener(this);
		valueAnimator.setInterpolator(new Interpolator() {

			// Eases in, then out, joining at 0.7 when t reaches 1: input 0.25 maps to 0.175 and
			// input 0.75 maps to 0.925.
			public float getInterpolation(float t) {
				t *= 2;
				if (t < 1) {
					return (float) (0.7 * Math.pow(t, 2));
				} else {
					return (float) (1 - (Math.abs(0.3 * Math.pow((t - 2), 2))));
				}
			}
		});
		valueAnimator.setDuration(timeAnimation);
		valueAnimator.start();
	}

	@Override
	public void draw(Canvas canvas, Paint paint) {
		paint.setColor(color);
		paint.setStrokeWidth(progressStroke * thickness);
		if (!clockwise) {
			canvas.drawLine(thickness / 2f, point[0], thickness / 2f, point[1], paint);
			canvas.drawLine(width - thickness / 2f, height - point[0],
					width - thickness / 2f, height - point[1], paint);
		} else {
			canvas.drawLine(
					width - (thickness / 2f + size), size + point[0],
					width - (thickness / 2f + size), size + point[1], paint);
			canvas.drawLine(
					thickness / 2f + size, height - (size + point[0]),
					thickness / 2f + size, height - (size + point[1]), paint);
		}
	}

	@Override
	public void destroy() {
		if (valueAnimator != null) valueAnimator.cancel();
	}

	@Override
	public int duration() {
		return 2000;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		float value = (float) animation.getAnimatedValue();
		// The head travels spread * height scaled by a factor from 0.7 up to 1 that saturates at
		// amp 0.05: amp 0.02 gives 1 - (0.3 - 0.12) = 0.82.
		point[0] = spread * value * height * (1 - (0.3f - Math.min(amp * 6, 0.3f)));

    /*
      Logic drawing line
     */
		if (value <= 0.2) {
			// The tail grows linearly to length * dbm by value 0.2 and shrinks back to zero by
			// 0.8, since (1 - value - 0.2) / 0.6 is 1 at 0.2 and 0 at 0.8. After that it stays on
			// the head.
			point[1] = point[0] + length * dbm * (value / 0.2f);
		} else if (value <= 0.8) {
			point[1] = point[0] + length * dbm * (1f - value - 0.2f) / 0.6f;
		} else {
			point[1] = point[0];
		}

    /*
     * Width of line change
     */
		if (value <= 0.8f) {
			progressStroke = 1f;
		} else {
			// The stroke scale falls from 1 to 0 over the last fifth: value 0.9 gives 0.5.
			progressStroke = (1f - value) / 0.2f;
		}
	}


	@Override
	public void onAnimationStart(Animator animation) {
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		if (onDrawListener != null) onDrawListener.onDrawEnd(this);
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		// Android follows onAnimationCancel with onAnimationEnd, so destroy delivers onDrawEnd to
		// the listener twice.
		if (onDrawListener != null) onDrawListener.onDrawEnd(this);
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}

}
