/*
 * Draws vertical bars in two rows: one hangs from y = size and one rises from the bottom edge. Bar
 * heights are random and change on every draw call. setData supplies the geometry and a level
 * divided by 100, and setColor the three gradient colours; both rebuild the paints. draw picks a
 * band of columns by direction (centre, left or right). Columns inside the band get random heights
 * up to the level, and columns beyond it taper from the last in-band height.
 */
package com.belrovia.animate;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import com.belrovia.base.BaseVisualizer;

import java.util.Random;

public class FlatBarVertical extends BaseVisualizer {
    private int BAR_MAX_POINTS = 70;
    private int BAR_MIN_POINTS = 3;
    private Paint paint1 = new Paint();
    private Paint paint2 = new Paint();
    private float mass;
    private int width, height;
    private int size;
    private float barX;
    /**
     * taperStep counts columns drawn since leaving the band. lastBarHeight holds the in-band
     * height that the taper scales. draw resets both at its start.
     */
    private int taperStep;
    private int lastBarHeight;
    private int barHeight, taperHeight = 0;
    private int color1, color2, color3;
    private int direction;// 描画方向、1＝MIDDLE、’2＝END、0＝START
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
        // This is integer division: level 4500 becomes 45, and any level under 100 becomes 0,
        // which draw raises to 5.
        this.audio = level / 100;
        this.checkAudio = checkAudio;
        paint1.setStrokeWidth(thickness);
        paint2.setStrokeWidth(thickness);
        initPaint();
    }

    public void setColor(int color1, int color2, int color3) {
        this.color1 = color1;
        this.color2 = color2;
        this.color3 = color3;
        initPaint();
    }

    private void initPaint() {
        // paint1 colours the top row and paint2 the bottom row.
        setPaintTop(paint1, color1, color2, color3);
        setPaintBottom(paint2, color1, color2, color3);
    }

    private void setPaintTop(Paint paint, int color1, int color2, int color3) {
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The top gradient runs 120 pixels down from y = size, from color1 at the edge to color3
        // inward; CLAMP holds the end colours beyond that range.
        paint.setShader(new LinearGradient(0, size, 0, size + 120, new int[]{
                        Color.parseColor(String.format("#%06X", 0xFFFFFF & color1)), // 16進数カラーコードを整列させる
                        Color.parseColor(String.format("#%06X", 0xFFFFFF & color2)),
                        Color.parseColor(String.format("#%06X", 0xFFFFFF & color3))},
                null, Shader.TileMode.CLAMP));
    }

    private void setPaintBottom(Paint paint, int color1, int color2, int color3) {
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        if (height > 0) {
            // The colours are listed in reverse over the last 120 pixels, so color1 again sits at
            // the edge, matching the top row. While height is 0 this is skipped, so setColor
            // before setData leaves this paint without a gradient.
            paint.setShader(new LinearGradient(0, height - 120, 0, height, new int[]{
                            Color.parseColor(String.format("#%06X", 0xFFFFFF & color3)), // 16進数カラーコードを整列させる
                            Color.parseColor(String.format("#%06X", 0xFFFFFF & color2)),
                            Color.parseColor(String.format("#%06X", 0xFFFFFF & color1))},
                    null, Shader.TileMode.CLAMP));
        }
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // The random level is 10 to 49. It is written to the field, so it persists until the next
        // draw or setData.
        if (checkAudio == 0) {
            audio = new Random().nextInt(40) + 10;
        }
        // The field is held to 5..120 here, while FlatBarHorizontal clamps only the top.
        if (audio <= 5) {
            audio = 5;
        }
        // count is the number of columns across width: 70 * mass, at least 3.
        count = (int) (BAR_MAX_POINTS * mass);// 長さにmassを乗算して要素
        if (count < BAR_MIN_POINTS) count = BAR_MIN_POINTS;
        taperStep = 0;
        lastBarHeight = 0;
        if (audio >= 120) {
            audio = 120;
        }
        // This frame's level is a local, so the fields keep their values for the next frame.
        int audio = (int) (this.audio + length / 5);
        // ============================================
        // 描画方向
        if (direction == 1) {// MIDDLE
            // The band spans audio pixels either side of width / 2. The loop walks leftward from
            // the middle column and draws each column plus its mirror, barX2. Example: width 700,
            // count 70 and audio 30 put columns at 10 * i + 5 and make the band 320..380. Columns
            // 35 down to 32 (x 355 to 325) are in it, and column 31 at 315 starts the taper.
            int xMirrL = width / 2 - audio;
            int xMirrR = xMirrL + audio * 2;
            for (int i = count / 2; i >= 0; i--) {
                barX = (i * width / count) + (width / count / 2);
                // mirror of barX around the horizontal centre, shifted by size
                float barX2 = width / 2f - barX + (size + width / 2f);
                if (barX >= xMirrL && barX <= xMirrR) {
                    barHeight = new Random().nextInt(audio + 1);
                    // Bottom bars rise from height and top bars hang from size. Both rows and both
                    // mirrors share one random height per column.
                    canvas.drawLine(barX + size, height, barX + size, height - barHeight, paint2);
                    canvas.drawLine(barX2, height, barX2, height - barHeight, paint2);
                    canvas.drawLine(barX + size, size, barX + size, size + barHeight, paint1);
                    canvas.drawLine(barX2, size, barX2, size + barHeight, paint1);
                    taperStep = 0;
                    lastBarHeight = barHeight;
                } else {
                    // With lastBarHeight 40, the columns after the band get 30, 20 and 10, then
                    // random heights from 0 to 10 until the band is re-entered.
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
                    canvas.drawLine(barX + size, height, barX + size, height - taperHeight, paint2);
                    canvas.drawLine(barX2, height, barX2, height - taperHeight, paint2);
                    canvas.drawLine(barX + size, size, barX + size, size + taperHeight, paint1);
                    canvas.drawLine(barX2, size, barX2, size + taperHeight, paint1);
                }
            }
        } else if (direction == 0) {// START
            // The band covers bars within 2 * audio of the left edge. barHeight is drawn for every bar
            // but used only inside the band.
            int xMirrL = audio * 2;
            for (int i = 0; i < count; i++) {
                barX = (i * width / count) + (width / count / 2);
                barHeight = new Random().nextInt(audio + 1);
                if (barX <= xMirrL) {
                    canvas.drawLine(barX + size, height, barX + size, height - barHeight, paint2);
                    canvas.drawLine(barX + size, size, barX + size, size + barHeight, paint1);
                    taperStep = 0;
                    lastBarHeight = barHeight;
                } else {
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
                    canvas.drawLine(barX + size, height, barX + size, height - taperHeight, paint2);
                    canvas.drawLine(barX + size, size, barX + size, size + taperHeight, paint1);
                }
            }
        } else if (direction == 2) {
            // This mirrors START. Columns within 2 * audio of the right edge form the band, and
            // walking leftward puts the taper to their left.
            int xMirrR = width - audio * 2;
            // The loop starts at the last bar, half a step inside width.
            for (int i = count - 1; i >= 0; i--) {
                barX = (i * width / count) + (width / count / 2);
                barHeight = new Random().nextInt(audio + 1);
                if (barX >= xMirrR) {
                    canvas.drawLine(barX + size, height, barX + size, height - barHeight, paint2);
                    canvas.drawLine(barX + size, size, barX + size, size + barHeight, paint1);
                    taperStep = 0;
                    lastBarHeight = barHeight;
                } else {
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
                    canvas.drawLine(barX + size, height, barX + size, height - taperHeight, paint2);
                    canvas.drawLine(barX + size, size, barX + size, size + taperHeight, paint1);
                }
            }
        }
    }

    @Override
    public void destroy() {

    }

    @Override
    public int duration() {
        // Returns 0, while FlatBarHorizontal returns 1000.
        return 0;
    }
}
