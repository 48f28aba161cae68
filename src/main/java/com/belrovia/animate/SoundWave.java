/*
 * Draws square blocks stacked above and below the view's middle line, grouped into random
 * five-column peaks spread across the width. setData and setColor both rebuild two horizontal
 * gradient paints from the three colours, one spanning the full width and one the middle half. The
 * lower stacks use the first paint and the upper stacks the second. Each draw pass moves a column
 * index on by 3 to 5 and draws a peak there. setData must run before draw, which divides by
 * thickness + space.
 */
package com.belrovia.animate;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import com.belrovia.base.BaseVisualizer;

import java.util.Random;

public class SoundWave extends BaseVisualizer {
    private float thickness;
    private float length;
    /**
     * Gap in pixels between blocks in both directions, so blocks sit on a pitch of thickness +
     * space.
     */
    private float space = 8;
    private float barYTop;
    private float barYBottom;
    private int count;
    private int maxBlocks;
    private int columnStep;
    private int audio;
    private int width;
    private int height;
    /**
     * Added to every block's x, and also the gap below the middle line before the lower stacks
     * begin.
     */
    private int size;
    private int color1, color2, color3;
    private final Paint paint1 = new Paint();
    private final Paint paint2 = new Paint();

    public void setData(int width, int height, float thickness, float spread, float length, float mass, int size, int audio) {
        this.width = width;
        this.height = height;
        this.thickness = thickness;
        this.spread = spread;
        this.length = length;
        this.mass = mass;
        this.size = size;
        // Half the audio value is kept as the bound for random block counts; draw replaces a zero
        // with a random 50 to 99 once.
        this.audio = audio / 2;
        initPaint();
    }

    public void setColor(int color1, int color2, int color3) {
        this.color1 = color1;
        this.color2 = color2;
        this.color3 = color3;
        initPaint();
    }

    private void initPaint() {
        // Masking to the low 24 bits and formatting as #RRGGBB drops the alpha, so the gradient
        // colours come out opaque (0x80112233 becomes #112233); this paint spans the middle half
        // from size + width/4 to size + 3/4 width.
        paint2.setShader(new LinearGradient(size + (width / 4F), 0, size + width * 3 / 4F, 0, new int[]{
                Color.parseColor(String.format("#%06X", (0xFFFFFF & color1))),
                Color.parseColor(String.format("#%06X", (0xFFFFFF & color2))),
                Color.parseColor(String.format("#%06X", (0xFFFFFF & color3)))
        }, null, Shader.TileMode.CLAMP));
        paint1.setShader(new LinearGradient(size, 0, size + width, 0, new int[]{
                Color.parseColor(String.format("#%06X", (0xFFFFFF & color1))),
                Color.parseColor(String.format("#%06X", (0xFFFFFF & color2))),
                Color.parseColor(String.format("#%06X", (0xFFFFFF & color3)))
        }, null, Shader.TileMode.CLAMP));
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // Shifts the whole drawing down by a thirtieth of the height before any block is placed.
        canvas.translate(0, height / 30F);
        if (audio == 0) {
            audio = new Random().nextInt(50) + 50;
        }
        // With audio 60 and thickness 12 the pitch is 20, giving maxBlocks 3, and a width of 1080
        // gives count 54.
        maxBlocks = (int) ((audio / (thickness + space)));
        count = (int) ((float) (width) / (thickness + space));
        int step = 0;
        do {
            barYTop = size;
            barYBottom = 0;
            int blocks = new Random().nextInt(maxBlocks + 1);
            // Block counts are capped at 20 before length is added and the sum is truncated to
            // scale.
            if (blocks >= 20)
                blocks = 20;
            int scale = (int) (blocks + length);
            // The next peak centre is 3 to 5 columns on, and the loop stops once step is within 5
            // columns of count.
            columnStep = new Random().nextInt(3) + 3;
            step += columnStep;
            //draw top bar
            for (int i = 0; i < scale; i++) {
                // Column step gets the full scale. Lower block i starts size + i*(thickness+space)
                // below the middle, and upper block i has its bottom edge i*(thickness+space)
                // above it.
                float column = step;
                canvas.drawRect(size + (space + thickness) * column, (this.height / 2F) + barYTop, size + (space + thickness) * column + thickness, (this.height / 2F) + barYTop + (thickness), paint1);
                barYTop += thickness + space;
                canvas.drawRect(size + (space + thickness) * column, this.height - (barYBottom + thickness) - (this.height / 2F), size + (space + thickness) * column + thickness, this.height - barYBottom - (this.height / 2F), paint2);
                barYBottom += thickness + space;
            }
            // Integer division: scale 20 gives 15 here and 10 for doubleScale, so the peak reads
            // 10, 15, 20, 15, 10 across its five columns.
            int centerScale = scale * 3 / 4;
            //draw center bar
            barYTop = size;
            barYBottom = 0;
            for (int i = 0; i < centerScale; i++) {
                // One pitch is subtracted in the rects, placing these stacks at column step - 1.
                float columnX = (step) * (space + thickness);
                canvas.drawRect(columnX - (space + thickness) + size, (this.height / 2F) + barYTop, columnX + thickness - (space + thickness) + size, (this.height / 2F) + (barYTop + thickness), paint1);
                barYTop += thickness + space;
                canvas.drawRect(columnX + size - (space + thickness), this.height - (barYBottom + thickness) - (this.height / 2F), columnX + thickness - (space + thickness) + size, this.height - barYBottom - (this.height / 2F), paint2);
                barYBottom += thickness + space;
            }
            barYTop = size;
            barYBottom = 0;
            for (int i = 0; i < centerScale; i++) {
                // One pitch is added here, placing these stacks at column step + 1.
                float columnX = step * (space + thickness) + thickness + space;
                canvas.drawRect(columnX + size, (this.height / 2F) + barYTop, columnX + thickness + size, (this.height / 2F) + (barYTop + thickness), paint1);
                barYTop += thickness + space;
                canvas.drawRect(columnX + size, this.height - (barYBottom + thickness) - (this.height / 2F), columnX + thickness + size, this.height - barYBottom - (this.height / 2F), paint2);
                barYBottom += thickness + space;
            }
            //draw double bar
            int doubleScale = scale * 2 / 4;
            barYTop = size;
            barYBottom = 0;
            for (int i = 0; i < doubleScale; i++) {
                float columnX = step * (space + thickness);
                // Two pitches to the right: the outer column step + 2 with half the height.
                canvas.drawRect(columnX + ((space + thickness) * 2) + size, (this.height / 2F) + barYTop, columnX + thickness + ((space + thickness) * 2) + size, (this.height / 2F) + (barYTop + thickness), paint1);
                barYTop += thickness + space;
                canvas.drawRect(columnX + ((space + thickness) * 2) + size, this.height - (barYBottom + thickness) - (this.height / 2F), columnX + thickness + ((space + thickness) * 2) + size, this.height - barYBottom - (this.height / 2F), paint2);
                barYBottom += thickness + space;
            }
            barYTop = size;
            barYBottom = 0;
            for (int i = 0; i < doubleScale; i++) {
                float columnX = step * (space + thickness);
                // Two pitches to the left: the outer column step - 2, mirroring the one above.
                canvas.drawRect(columnX - ((space + thickness) * 2) + size, (this.height / 2F) + barYTop, columnX + thickness - ((space + thickness) * 2) + size, (this.height / 2F) + (barYTop + thickness), paint1);
                barYTop += thickness + space;
                canvas.drawRect(columnX - ((space + thickness) * 2) + size, this.height - (barYBottom + thickness) - (this.height / 2F), columnX + thickness - ((space + thickness) * 2) + size, this.height - barYBottom - (this.height / 2F), paint2);
                barYBottom += thickness + space;
            }
        } while (count - step > 5);
    }

    @Override
    public void destroy() {
    }

    @Override
    public int duration() {
        // Fixed value of 1000 reported to the base class.
        return 1000;
    }
}
