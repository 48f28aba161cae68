/*
 * Animates four ripple streaks, one at each side edge moving down from the top and its mirror
 * moving up from the bottom, all inset by size. The constructor starts a 0-to-1 animator with an
 * ease-in-out interpolator. Each update recomputes the shared head and tail offsets and the stroke
 * scale that draw applies to all four lines. When the animator ends or is cancelled, a set draw
 * listener gets onDrawEnd.
 */
package com.belrovia.animate;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.Interpolator;

import com.belrovia.base.BaseVisualizer;

public class SideRipples extends BaseVisualizer implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {
	private float[] point;
	private float dbm;
	private int size;
	private float amp;

	private int width;
	private int height;

	private ValueAnimator valueAnimator;

	public SideRipples(float dbm, float amp,
	                   int width, int height, float thickness,
	                   float spread, float length, float speed,
	                   float mass, int color, int size) {
		super(thickness, spread, length, speed, mass, color);
		this.point = new float[2];
		this.dbm = dbm;
		this.amp = amp;
		this.width = width;
		this.height = height;
		this.size = size;

		valueAnimator = ValueAnimator.ofFloat(0, 1);
		valueAnimator.addUpdateListener(this);
		valueAnimator.addListener(this);
		valueAnimator.setInterpolator(new Interpolator() {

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

		canvas.drawLine(size + thickness / 2f, point[0], size + thickness / 2f, point[1], paint);
		canvas.drawLine(width - (thickness / 2f + size), point[0],
				width - (thickness / 2f + size), point[1], paint);

		canvas.drawLine(size + thickness / 2f, height - point[0], size + thickness / 2f, height - point[1], paint);
		canvas.drawLine(width - (thickness / 2f + size), height - point[0],
				width - (thickness / 2f + size), height - point[1], paint);
	}

	@Override
	public void destroy() {
		if (valueAnimator != null) valueAnimator.cancel();
	}

	@Override
	public int duration() {
		return 2500;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		float value = (float) animation.getAnimatedValue();
		// The start offset is (dbm / 2 + 1) * height / 6, so dbm 0 starts at height / 6 and dbm 2
		// at height / 3. The travel is at most 3/4 of height times spread times the amp factor,
		// which runs from 0.7 to 1.
		point[0] = (dbm / 2f + 1f) * (height / 6f) + spread * value * (height * 3f / 4f) * (1 - (0.3f - Math.min(amp * 6, 0.3f)));

    /*
      Logic drawing line
     */
		if (value <= 0.2) {
			point[1] = point[0] + length * dbm * (value / 0.2f);
		} else if (value <= 0.5) {
			// The tail peaks at length * dbm at value 0.2 and is gone by 0.5, well before the
			// width starts to fade at 0.8.
			point[1] = point[0] + length * dbm * (0.5f - value) / 0.3f;
		} else {
			point[1] = point[0];
		}

    /*
     * Width of line change
     */
		if (value <= 0.8f) {
			progressStroke = 1f;
		} else {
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
		// Android also calls onAnimationEnd after a cancel, so destroy delivers onDrawEnd to the
		// listener twice.
		if (onDrawListener != null) onDrawListener.onDrawEnd(this);
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}

}
