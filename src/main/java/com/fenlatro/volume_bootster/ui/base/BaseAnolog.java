/*
 * Rotary knob view: a touch angle around the centre is cut into 15° sectors, and moving from
 * sector to sector steps the counter deg between min and degMAX. Progress is deg − 2, so it runs
 * from 1 to 19. The listener gets onProgressChanning at the start of each touch event and
 * onProgressChanged when the finger lifts or the gesture is cancelled. init fills midx, midy,
 * radius and padding on each layout so that subclasses can draw, and drawPictureBmCircle records
 * bmCircle into a Picture.
 */
package com.fenlatro.volume_bootster.ui.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Picture;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fenlatro.volume_bootster.utils.DensityUtils;

public class BaseAnolog extends View {
	//////////////////////////////////////////////////////////////////////////////////////
	//Interface untuk Angular object, untuk mndapatkan perubahan
	//vent terjadi
	//////////////////////////////////////////////////////////////////////////////////////
	public interface onProgressChangedListener {
		/**
		 * Gets the final progress on ACTION_UP or ACTION_CANCEL.
		 */
		void onProgressChanged(int progress);

		/**
		 * Gets the progress as it was before the current event is applied.
		 */
		void onProgressChanning(int progress);
	};
	/**
	 * Must be set before the first touch, because onTouchEvent calls it without a null check.
	 */
	onProgressChangedListener mListener;

	protected int type;

	protected final Picture pictureBmCircle = new Picture();
	/**
	 * Sector width: 360 / 15 gives 24 sectors, numbered 0 to 23.
	 */
	protected float angleBase = 15f;
	/**
	 * Knob position in sectors; the start value 3 gives progress 1.
	 */
	protected float deg = 3f;
	protected float degMAX = 21f;
	/**
	 * Highest sector index, used to detect a move from sector 23 to sector 0.
	 */
	protected float dowdegMax = 23f;
	private float downX = 0;
	protected float downdeg, currdeg;
	/**
	 * Lower bound of deg, giving progress 1; degMAX 21 gives progress 19.
	 */
	protected int min = 3;
	protected int padding = 0;
	protected float midx, midy;
	protected Bitmap bmCircle;
	protected int radius = 0;
	protected boolean touch = false;
	/**
	 * Set in field initializers during construction, from the view's context.
	 */
	protected float size1 = DensityUtils.convertToPx(1, getContext());
	protected float size5 = DensityUtils.convertToPx(5, getContext());
	protected float size8 = DensityUtils.convertToPx(8, getContext());
	protected float size10 = DensityUtils.convertToPx(10, getContext());

	public BaseAnolog(Context context) {
		super(context);
		init();
	}

	public BaseAnolog(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public BaseAnolog(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
		invalidate();
	}

	//////////////////////////////////////////////////////////////////////////////////////
	//Menambahkan listener angle object
	//////////////////////////////////////////////////////////////////////////////////////
	public void setOnProgressChangedListener(onProgressChangedListener l) {
		mListener = l;
	}

	@Override
	public void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		init();
	}

	/**
	 * In the constructors the width is still 0, so this step is skipped there and runs on layout.
	 * Example for a 320×400 view: midx 160, midy 200, radius (int)(160 × 0.90625) = 145, padding
	 * 145 / 4 = 36.
	 */
	private void init() {
		if(getWidth()>0){
			midx = getWidth() / 2.0f;
			midy = getHeight() / 2.0f;
			radius = (int) ((Math.min(midx, midy)) * 0.90625f);
			padding = radius / 4;
		}
	}

	/**
	 * bmCircle must be set before this call; the bitmap is recorded centred on the view, and the
	 * view is then redrawn.
	 */
	public void drawPictureBmCircle() {
		//ve bmCircle
		Canvas canvasBmCircle = pictureBmCircle.beginRecording(bmCircle.getWidth(), bmCircle.getHeight());
		canvasBmCircle.drawBitmap(bmCircle, getWidth() / 2f - bmCircle.getWidth() / 2f,
				getHeight() / 2f - bmCircle.getHeight() / 2f,
				new Paint(Paint.FILTER_BITMAP_FLAG));
		pictureBmCircle.endRecording();
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		mListener.onProgressChanning((int) (deg - 2));

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			touch = true;
			downX = event.getX();
			// atan2 with screen y pointing down, minus 90 and wrapped to 0–360, then divided by
			// 15: a touch straight below the centre gives sector 0, straight left gives 90 / 15 =
			// 6, so sectors rise clockwise from the bottom.
			downdeg = (float) (Math
					.atan2(event.getY() - midy, event.getX() - midx) * 180.0 / Math.PI);
			downdeg = downdeg - 90;
			if (downdeg < 0) {
				downdeg += 360;
			}
			downdeg = (float) Math.floor(downdeg / angleBase);
			return true;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			float dx = event.getX() - downX;
			// A drag to the right at the lower bound, or to the left at the upper bound, is
			// ignored, and downdeg keeps its old sector.
			if (deg <= min && dx > 0)
				return true;
			else if (deg >= degMAX && dx < 0)
				return true;
			currdeg = (float) (Math
					.atan2(event.getY() - midy, event.getX() - midx) * 180.0 / Math.PI);
			currdeg = currdeg - 90;
			if (currdeg < 0) {
				currdeg += 360;
			}
			currdeg = (float) Math.floor(currdeg / angleBase);
			// wrapping across the top of the dial counts as a single step
			if (currdeg == 0 && downdeg == dowdegMax) {
				deg += 1f;
				if (deg > degMAX)
					deg = degMAX;
				downdeg = currdeg;

			} else if (currdeg == dowdegMax && downdeg == 0) {

				deg -= 1f;
				if (deg < min)
					deg = min;
				downdeg = currdeg;

			} else {
				// Adds the number of sectors crossed since the last event, counted the short way
				// round, so a move that skips over sector 0 is a step or two and not a whole turn.
				// Then clamps.
				int turn = Math.round(360 / angleBase);
				// Example: downdeg 22 and currdeg 1 give step −21, which is below −12, so 24 is
				// added and deg rises by 3.
				float step = currdeg - downdeg;
				if (step > turn / 2) step -= turn;
				if (step < -turn / 2) step += turn;
				deg = deg + step;
				if (deg > degMAX)
					deg = degMAX;
				if (deg < min)
					deg = min;
				downdeg = currdeg;
			}

			invalidate();
			return true;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {

			mListener.onProgressChanged((int) (deg - 2));
			touch = false;

			invalidate();
		}
		// A cancel reports progress like a lift, but it still returns the superclass result below.
		if (event.getAction() == MotionEvent.ACTION_CANCEL) {
			mListener.onProgressChanged((int) (deg - 2));
			touch = false;
			invalidate();
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			return true;
		}
		return super.onTouchEvent(event);
	}

	public int getProgress() {
		return (int) (deg - 2);
	}

	/**
	 * No clamping: progress 30 sets deg to 32, past degMAX, until a touch clamps it.
	 */
	public void setProgress(int progress) {
		this.deg = progress + 2;
		invalidate();
	}

}
