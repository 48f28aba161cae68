/*
 * Draws a row of vertical gradient bars along the bottom of the canvas under a blurred glow line,
 * with new random heights on every draw call. setData fixes size, level and layout mode and
 * rebuilds the three paints, and setColor and setPaintStrokeRect change their colors and caps.
 * Bars inside an active zone get random heights up to the level. Bars beyond the zone taper off in
 * steps from the last active height. The zone is centered and mirrored when direction is 1, starts
 * at the left edge when 0, and starts at the right edge when 2.
 */
package com.belrovia.animate;

import android.animation.ValueAnimator;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import com.belrovia.base.BaseVisualizer;

import java.util.Random;

public class LightDance extends BaseVisualizer {
	private int color1, color2, color3;
	private final int BAR_MAX_POINTS = 50;
	private final int BAR_MIN_POINTS = 3;
	private float mass;
	private int size;
	private float barX;
	private int barHeight;
	private int count;
	private int taperStep;
	private int lastBarHeight;
	private int translate = 0;
	private int taperHeight = 0;
	private ValueAnimator animator;
	private final Paint
			paintBlur = new Paint(),
			paintBottom = new Paint(),
			paintLine = new Paint();
	private boolean strokeRect = false;
	private int direction;
	private int audio;
	private int checkAudio;


	@Override
	public int duration() {
		return 0;
	}

	public void setData(int width, int height, float thickness, float length,
	                    float mass, int size, int direction, int audio, int checkAudio
	) {
		this.width = width;
		// Bar bases are drawn at this reduced height, so they sit 10 px above the height passed
		// in.
		this.height = height - 10;
		this.thickness = thickness;
		this.length = length;
		this.mass = mass;
		this.size = size;
		this.direction = direction;
		// Integer division: an audio of 2500 becomes 25, and anything under 100 becomes 0, which
		// draw then raises to 5.
		this.audio = audio / 100;
		this.checkAudio = checkAudio;

		paintBottom.setStrokeWidth(thickness * 5 / 6);
		paintLine.setStrokeWidth(4);
		paintBlur.setMaskFilter(new BlurMaskFilter(50, BlurMaskFilter.Blur.NORMAL));
		paintBlur.setStrokeWidth(40);
		initPaint();
	}

	/**
	 * The gradient needs width, so colors set before setData reach the paints only when setData
	 * calls initPaint again.
	 */
	public void setColor(int color1, int color2, int color3) {
		this.color1 = color1;
		this.color2 = color2;
		this.color3 = color3;
		initPaint();
	}

	/**
	 * Takes effect only at the next initPaint, through setData or setColor.
	 */
	public void setPaintStrokeRect() {
		strokeRect = true;
	}

	private void initPaint() {
		setupPaint(paintBottom, color1, color2, color3, false);
		setupPaint(paintLine, color1, color2, color3, true);
		setupPaint(paintBlur, color1, color2, color3, false);
	}

	/**
	 * forceRoundCap gives a round cap whatever strokeRect says, so paintLine caps stay round. The gradient
	 * spans 0..width, so it is skipped while width is still 0.
	 */
	private void setupPaint(Paint paint, int colorStart, int colorCenter, int colorEnd, boolean forceRoundCap) {
		if (!strokeRect) paint.setStrokeCap(Paint.Cap.ROUND);
		else paint.setStrokeCap(Paint.Cap.SQUARE);
		if (forceRoundCap) paint.setStrokeCap(Paint.Cap.ROUND);

		paint.setAntiAlias(true);

		if (width > 0) {
			LinearGradient linearGradient = new LinearGradient(0, 0, width, 0,
					new int[]{colorStart, colorCenter, colorEnd},
					null, Shader.TileMode.CLAMP);
			paint.setShader(linearGradient);
		}
	}

	@Override
	public void draw(Canvas canvas, Paint paint) {
		// The 40 px blurred line is centered on the canvas height, so half of its glow falls below
		// the visible area.
		canvas.drawLine(0, canvas.getHeight(), canvas.getWidth(), canvas.getHeight(), paintBlur);
		if (checkAudio == 0) {
			Random rr = new Random();
			// With checkAudio at 0 the stored level is replaced each frame by a random value from
			// 10 to 49.
			audio = rr.nextInt(40) + 10;
		}
		if (audio <= 5) audio = 5; //MIN
		// 50 bars per unit of mass: mass 0.5 gives 25 bars, and mass 0.04 gives 2, which is raised
		// to the minimum of 3.
		count = (int) (BAR_MAX_POINTS * mass);
		if (count < BAR_MIN_POINTS) count = BAR_MIN_POINTS;
		taperStep = 0;
		lastBarHeight = 0;
		// Caps the stored level; the local level below can still exceed 120 by length / 5.
		if (audio >= 120) audio = 120;

		// This frame's level; the fields keep their values for the next frame.
		int audio = (int) (this.audio + length / 5);

		if (direction == 1) {
			// The active zone reaches audio pixels either side of the center: width 1000 and audio
			// 100 give 400..600.
			int xStart = width / 2 - audio;
			int xEnd = xStart + audio * 2;
			// Walks from the center outward so lastBarHeight holds the last active height when the taper
			// starts. barX2 mirrors barX around the center, shifted by size.
			for (int i = count / 2; i >= 0; i--) {
				// The arithmetic is all integer before the float store: width 1000, count 10 and i
				// 5 give 1000*5/10 + 1000/10/2 = 550, and barX2 is then 450 + size.
				barX = width * i / count + width / count / 2;
				float barX2 = (float) width / 2 + ((float) width / 2 - barX) + size;
				if (barX < xStart || barX > xEnd) {
					// Taper after the last active bar is 3/4, 2/4, then 1/4 of its height, then
					// random up to a quarter. The +1 keeps the bound positive when lastBarHeight is
					// under 4.
					if (taperStep == 0) {
						taperHeight = lastBarHeight * 3 / 4;
						taperStep++;
					} else if (taperStep == 1) {
						taperHeight = lastBarHeight * 2 / 4;
						taperStep++;
					} else if (taperStep == 2) {
						taperHeight = lastBarHeight / 4;
						taperStep++;
					} else {
						Random r = new Random();
						taperHeight = r.nextInt(lastBarHeight / 4 + 1);
					}

					canvas.drawLine(barX + size, height, barX + size, height - taperHeight - 10, paintBottom);
					canvas.drawLine(barX2, height, barX2, height - taperHeight - 10, paintBottom);
					// Taper bars get a short cap only while i is at least count / 4, which is the
					// inner half of each side.
					if (i >= (float) count / 4) {
						canvas.save();
						// The cap runs from 40 to 30 px above height - taperHeight, so it floats
						// 20 px above the bar top.
						canvas.translate(0, height - taperHeight - 40);
						canvas.drawLine(barX + size, 0, barX + size, 10, paintLine);
						canvas.drawLine(barX2, 0, barX2, 10, paintLine);
						canvas.restore();
					}
				} else {
					Random r = new Random();
					// nextInt(audio + 1) returns 0..audio, so the level itself is a possible
					// height.
					barHeight = r.nextInt(audio + 1);
					canvas.drawLine(barX + size, height, barX + size, height - barHeight - 10, paintBottom);
					canvas.drawLine(barX2, height, barX2, height - barHeight - 10, paintBottom);
					canvas.save();
					// Active caps are 25 px long and end 25 px above the bar top at height -
					// barHeight - 10.
					canvas.translate(0, height - barHeight - 60);
					canvas.drawLine(barX + size, 0, barX + size, 25, paintLine);
					canvas.restore();
					// Resetting taperStep restarts the taper after every active bar.
					taperStep = 0;
					lastBarHeight = barHeight;
				}
			}
		} else if (direction == 0) {
			// Bars whose center is within 2 * audio px of the left edge are active, so audio 60
			// activates every barX up to 120.
			int xStart = audio * 2;
			for (int i = 0; i < count; i++) {
				barX = width * i / count + width / count / 2;
				Random r = new Random();
				barHeight = r.nextInt(audio + 1);
				if (barX <= xStart) {
					// In this mode bars rise from height itself, with no 10 px lift and no caps.
					canvas.drawLine(barX + size, height, barX + size, height - barHeight, paintBottom);
					lastBarHeight = barHeight;
					taperStep = 0;
				} else {
					if (taperStep == 0) {
						taperHeight = lastBarHeight * 3 / 4;
						taperStep++;
					} else if (taperStep == 1) {
						taperHeight = lastBarHeight * 2 / 4;
						taperStep++;
					} else if (taperStep == 2) {
						taperHeight = lastBarHeight / 4;
						taperStep++;
					} else {
						taperHeight = new Random().nextInt(lastBarHeight / 4 + 1);
					}
					canvas.drawLine(barX + size, height, barX + size, height - taperHeight, paintBottom);
				}
			}
		} else if (direction == 2) {
			// Mirror of direction 0: the zone is 2 * audio px wide at the right edge, and the loop
			// runs right to left so the taper heads leftward.
			int xStart = width - audio * 2;
			for (int i = count - 1; i >= 0; i--) {
				barX = width * i / count + width / count / 2;
				Random r = new Random();
				barHeight = r.nextInt(audio + 1);
				if (barX >= xStart) {
					canvas.drawLine(barX + size, height, barX + size, height - barHeight, paintBottom);
					lastBarHeight = barHeight;
					taperStep = 0;
				} else {
					if (taperStep == 0) {
						taperHeight = lastBarHeight * 3 / 4;
						taperStep++;
					} else if (taperStep == 1) {
						taperHeight = lastBarHeight * 2 / 4;
						taperStep++;
					} else if (taperStep == 2) {
						taperHeight = lastBarHeight / 4;
						taperStep++;
					} else {
						taperHeight = new Random().nextInt(lastBarHeight / 4 + 1);
					}
					canvas.drawLine(barX + size, height, barX + size, height - taperHeight, paintBottom);
				}
			}
		}
	}

	@Override
	public void destroy() {

	}

}
