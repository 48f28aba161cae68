/*
 * Draws two columns of horizontal bars: one grows rightward from x = size and the other leftward
 * from x = width + size. Bar lengths are random and change on every draw call. setData supplies
 * the geometry and the audio level, and setColor the three gradient colours; both rebuild the
 * paints. draw picks a band of rows by direction (centre, top or bottom). Rows inside the band get
 * random lengths up to the level, and rows outside it taper from the last in-band length.
 */
package com.belrovia.animate;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import com.belrovia.base.BaseVisualizer;

import java.util.Random;

public class FlatBarHorizontal extends BaseVisualizer {
    private int BAR_MAX_POINTS = 120;
    private int BAR_MIN_POINTS = 3;
    private Paint paint1 = new Paint();
    private Paint paint2 = new Paint();
    private float mass;
    private int width, height;
    private float barY;
    /**
     * taperStep counts rows drawn since leaving the band (0 to 3). lastBarHeight is the in-band
     * length that the taper scales down. draw resets both at its start.
     */
    private int taperStep;
    private int lastBarHeight;
    private int barHeight, taperHeight = 0;
    private int color1, color2, color3;
    private int size;
    private int direction;// 描画方向、1＝MIDDLE、’2＝END、0＝START
    /**
     * This is the level in pixels before length / 5 is added. With checkAudio 0, draw replaces it
     * with a random value on each call.
     */
    private int audio;
    private int checkAudio;
    private int count;

    public void setData(int width, int height, float thickness, float length,
                        float mass, int size, int direction, int level, int checkAudio) {
        this.width = width;
        this.height = height;
        this.thickness = thickness;// テントクネス、画線幅
        this.length = length;// 画線長
        this.mass = mass;// 濃度
        this.size = size;// サイズ
        this.direction = direction;
        // level is used as is; FlatBarVertical divides it by 100.
        this.audio = level;
        this.checkAudio = checkAudio;
        // Stroke width is applied to the paints only here, so a new thickness needs another
        // setData call.
        paint1.setStrokeWidth(thickness);
        paint2.setStrokeWidth(thickness);
        initPaint();
    }

    /**
     * If colours are set before setData, the right paint gets no gradient while width is 0; the
     * initPaint inside setData fills it in.
     */
    public void setColor(int color1, int color2, int color3) {
        this.color1 = color1;
        this.color2 = color2;
        this.color3 = color3;
        initPaint();
    }

    private void initPaint() {
        setPaintLeft(paint2, color1, color2, color3);
        setPaintRight(paint1, color1, color2, color3);
    }

    private void setPaintLeft(Paint paint, int color1, int color2, int color3) {
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The gradient spans the 120 pixels right of x = size, from color1 at the edge through
        // color2 to color3, and CLAMP holds color3 beyond that. Masking with 0xFFFFFF and
        // formatting six hex digits drops the alpha byte, so parseColor returns each colour fully
        // opaque.
        paint.setShader(new LinearGradient(size, 0, size + 120, 0, new int[]{
                        Color.parseColor(String.format("#%06X", 0xFFFFFF & color1)), // 16進数カラーコードを整列させる
                        Color.parseColor(String.format("#%06X", 0xFFFFFF & color2)),
                        Color.parseColor(String.format("#%06X", 0xFFFFFF & color3))},
                null, Shader.TileMode.CLAMP));
    }

    private void setPaintRight(Paint paint, int color1, int color2, int color3) {
        if (width > 0) {
            paint.setAntiAlias(true);
            paint.setStrokeCap(Paint.Cap.ROUND);
            // This is the same gradient mirrored: color1 sits at x = width + size, and the
            // gradient runs 120 pixels leftward.
            paint.setShader(new LinearGradient(width + size, 0, width + size - 120, 0, new int[]{
                            Color.parseColor(String.format("#%06X", 0xFFFFFF & color1)),
                            Color.parseColor(String.format("#%06X", 0xFFFFFF & color2)),
                            Color.parseColor(String.format("#%06X", 0xFFFFFF & color3))},
                    null, Shader.TileMode.CLAMP));
        }
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        if (checkAudio == 0) {
            // The random level is 10 to 49. It is written to the field, so it persists until the
            // next draw or setData.
            audio = new Random().nextInt(40) + 10;
        }
        // For example, mass 0.5 gives 60 rows over the height.
        count = (int) (BAR_MAX_POINTS * mass);// 長さにmassを乗算して要素
        if (count < BAR_MIN_POINTS) count = BAR_MIN_POINTS;
        taperStep = 0;
        lastBarHeight = 0;

        if (audio >= 120) {
            audio = 120;
        }
        // The nextInt calls below need audio + 1 above 0, and audio has no lower clamp here. This
        // frame's level is a local, so the fields keep their values for the next frame.
        int audio = (int) (this.audio + length / 5);
        // ============================================
        // 描画方向
        if (direction == 1) {// MIDDLE
            // The band runs from audio above the centre to 2 * audio below it (yMirr1 + 3 *
            // audio). Only barY is tested, and each row is mirrored to barR. Example: height 600,
            // count 60, size 0 and audio 40 put rows at 10 * i + 5 and start the band at 260. Rows
            // 30 down to 26 (y 305 to 265) are in it, and row 25 at 255 gets 3/4 of the last
            // length.
            int yMirr1 = height / 2 - audio;
            int yMirr2 = yMirr1 + audio * 3;
            for (int i = count / 2; i >= 0; i--) {
                // Integer division in i * height / count and height / count / 2 snaps rows to
                // whole pixels, and size moves every row down.
                barY = (i * height / count) + (height / count / 2) + size;
                // mirror of barY around the vertical centre
                float barR = height / 2f + (height / 2f - barY);
                if (barY >= yMirr1 && barY <= yMirr2) {
                    // In-band rows get a fresh length from 0 to audio. The row and its mirror
                    // share it, on both the left and right sides.
                    barHeight = new Random().nextInt(audio + 1);
                    canvas.drawLine(size, barY, size + barHeight, barY, paint2);
                    canvas.drawLine(size, barR, size + barHeight, barR, paint2);
                    canvas.drawLine(width + size, barY, width + size - barHeight, barY, paint1);
                    canvas.drawLine(width + size, barR, width + size - barHeight, barR, paint1);
                    taperStep = 0;
                    lastBarHeight = barHeight;
                } else {
                    // Outside the band, bars shrink to 3/4, 2/4 and 1/4 of the last in-band
                    // length, then stay random below a quarter. The +1 keeps the nextInt bound
                    // positive when lastBarHeight is 0.
                    if (taperStep == 0) {
                        taperHeight = lastBarHeight * 3 / 4;
                        taperStep += 1;
                    } else if (taperStep == 1) {
                        taperHeight = lastBarHeight * 2 / 4;
                        taperStep += 1;
                    } else if (taperStep == 2) {
                        taperHeight = lastBarHeight / 4;
                        taperStep += 1;
                    } else {
                        taperHeight = new Random().nextInt(lastBarHeight / 4 + 1);
                    }
                    canvas.drawLine(size, barY, size + taperHeight, barY, paint2);
                    canvas.drawLine(size, barR, size + taperHeight, barR, paint2);
                    canvas.drawLine(width + size, barY, width + size - taperHeight, barY, paint1);
                    canvas.drawLine(width + size, barR, width + size - taperHeight, barR, paint1);
                }
            }
        } else if (direction == 0) {// START
            // Rows from the top down to y = 3 * audio form the band. The loop walks downward, so
            // the taper follows below the band.
            int yMirr2 = audio * 3;
            for (int i = 0; i < count; i++) {
                barY = (i * height / count) + (height / count / 2) + size;

                if (barY > yMirr2) {
                    if (taperStep == 0) {
                        taperHeight = lastBarHeight * 3 / 4;
                        taperStep += 1;
                    } else if (taperStep == 1) {
                        taperHeight = lastBarHeight * 2 / 4;
                        taperStep += 1;
                    } else if (taperStep == 2) {
                        taperHeight = lastBarHeight / 4;
                        taperStep += 1;
                    } else {
                        taperHeight = new Random().nextInt(lastBarHeight / 4 + 1);
                    }
                    canvas.drawLine(size, barY, size + taperHeight, barY, paint2);
                    canvas.drawLine(width + size, barY, width + size - taperHeight, barY, paint1);
                } else {
                    barHeight = new Random().nextInt(audio + 1);
                    canvas.drawLine(size, barY, size + barHeight, barY, paint2);
                    canvas.drawLine(width + size, barY, width + size - barHeight, barY, paint1);
                    taperStep = 0;
                    lastBarHeight = barHeight;
                }
            }
        } else if (direction == 2) {
            // This mirrors START. Rows at or below height - 3 * audio form the band, and walking
            // upward puts the taper above it.
            int yMirr2 = height - audio * 3;
            // The loop starts at the last bar, centred half a step above height, plus size.
            for (int i = count - 1; i >= 0; i--) {
                barY = (i * height / count) + (height / count / 2) + size;
                if (barY < yMirr2) {
                    if (taperStep == 0) {
                        taperHeight = lastBarHeight * 3 / 4;
                        taperStep += 1;
                    } else if (taperStep == 1) {
                        taperHeight = lastBarHeight * 2 / 4;
                        taperStep += 1;
                    } else if (taperStep == 2) {
                        taperHeight = lastBarHeight / 4;
                        taperStep += 1;
                    } else {
                        taperHeight = new Random().nextInt(lastBarHeight / 4 + 1);
                    }
                    canvas.drawLine(size, barY, size + taperHeight, barY, paint2);
                    canvas.drawLine(width + size, barY, width + size - taperHeight, barY, paint1);
                } else {
                    barHeight = new Random().nextInt(audio + 1);
                    canvas.drawLine(size, barY, size + barHeight, barY, paint2);
                    canvas.drawLine(width + size, barY, width + size - barHeight, barY, paint1);
                    taperStep = 0;
                    lastBarHeight = barHeight;
                }
            }
        }

    }

    @Override
    public void destroy() {

    }

    @Override
    public int duration() {
        return 1000;
    }
}
