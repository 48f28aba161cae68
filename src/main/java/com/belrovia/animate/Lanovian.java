/*
 * Draws a row of symmetric equalizer bars centred on a blurred glow. Each random column is stacked
 * downward from the middle with one gradient and mirrored upward with another. `setData` stores
 * the geometry and a halved audio level, then builds two lens-shaped glow paths and the paints.
 * `setColor` only rebuilds the paints from fixed colours. Each `draw` shifts the canvas down,
 * walks across the width in random steps of 3–5 columns and draws a tapering group of five columns
 * around each step. The two glow shapes are drawn last, over the bars.
 */
package com.belrovia.animate;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import com.belrovia.base.BaseVisualizer;

import java.util.Random;

public class Lanovian extends BaseVisualizer {
    private final Paint mPaintBlurLine;
    private final Paint mPaintBlur;
    private final Path mPath;
    private final Path mPath1 ;

    private float barYTop;
    private float barYBottom;

    private int maxBlocks;
    private Paint paint1;
    private Paint paint2;

    private int audio;

    private int count;
    private int columnStep;
    private float length;
    private int size;
    private float thickness;
    private int color1;
    private int color2;
    private int color3;
    /**
     * Gap in pixels between blocks, applied both between columns and between stacked blocks, so
     * one column or row step is thickness + space.
     */
    private float space;

    public Lanovian() {
        this.color1 = Color.parseColor("#FFFF89");
        this.color2 = Color.parseColor("#DA7C92");
        this.color3 = Color.parseColor("#FFFF89");

        mPaintBlur = new Paint();
        mPaintBlurLine = new Paint();
        mPath = new Path();
        mPath1 = new Path();
        paint1 = new Paint();
        paint2 = new Paint();
        this.space = 8;
    }


    public void setData(int width, int height, float thickness, float spread, float length, float mass, int size, int audio) {
        this.width = width;
        this.height = height;
        this.thickness = thickness;
        this.spread = spread;
        this.length = length;
        this.mass = mass;
        this.size = size;
        // Only half the supplied level is kept; 120 becomes 60.
        this.audio = audio / 2;
        initPath();
        initPaint();
    }

    public void setColor() {
        initPaint();
    }

    /**
     * Both shapes are closed lenses around the centre: `mPath` runs from a third to two thirds of
     * the width and bows 10 px, and `mPath1` is wider by 30 px at each end and bows 20 px.
     */
    private void initPath() {
        mPath.reset();
        mPath1.reset();
        mPath.moveTo(width / 3f, height / 2f);
        mPath.cubicTo(width / 3f, height / 2f, width / 2f, height / 2f - 10f, width * 2/3f, height / 2f);
        mPath.cubicTo(width * 2/3f, height / 2f, width / 2f, height / 2f + 10f, width / 3f, height / 2f);

        mPath1.moveTo(width / 4f - 30f, height / 2f);
        mPath1.cubicTo(width / 4f - 30f, height / 2f, width / 2f, height / 2f - 20f, width * 3/4f + 30f, height / 2f);
        mPath1.cubicTo(width * 3/4f + 30f, height / 2f, width / 2f, height / 2f + 20f, width / 4f - 30f, height / 2f);
    }

    private void initPaint() {
        // Every gradient spans a fraction of the width, so the paints are only built once width is
        // positive; calling `setColor` before that leaves them unchanged.
        if (width > 0 ) {
            mPaintBlurLine.setAntiAlias(true);
            mPaintBlur.setColor(Color.parseColor("#99FFFF8A"));
            // tạo hiệu ứng các đường mờ quanh main
            mPaintBlurLine.setMaskFilter(new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL));
            mPaintBlur.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL));

            float positions[] = null;
            // With null positions the four colours are spaced evenly, so the glow is solid to two
            // thirds of the radius and then fades out. For width 900 the radius is 300, solid to
            // 200 and transparent at 300.
            mPaintBlurLine.setShader(new RadialGradient(width/2f, height/2f, width/3f,
                    new int[]{
                            Color.parseColor("#ff6f21"),
                            Color.parseColor("#ff6f21"),
                            Color.parseColor("#ff6f21"),
                            Color.TRANSPARENT
                    },
                    positions, Shader.TileMode.CLAMP));

            // `paint2`, used for the upward bars, spreads its colours over the middle half of the
            // width. `paint1`, used for the downward bars, spreads them over the full width, and
            // both are shifted right by size.
            paint2.setShader(new LinearGradient(size + width / 4f, 0, width * 3/4f + size, 0,
                    new int[]{
                            Color.parseColor(String.format("#%06X", (0xFFFFFF & color1))),
                            Color.parseColor(String.format("#%06X", (0xFFFFFF & color2))),
                            Color.parseColor(String.format("#%06X", (0xFFFFFF & color3)))
                    },
                    positions, Shader.TileMode.CLAMP));

            paint1.setShader(new LinearGradient(size, 0, width + size, 0,
                    new int[]{
                            Color.parseColor(String.format("#%06X", (0xFFFFFF & color1))),
                            Color.parseColor(String.format("#%06X", (0xFFFFFF & color2))),
                            Color.parseColor(String.format("#%06X", (0xFFFFFF & color3)))
                    },
                    positions, Shader.TileMode.CLAMP));
        }
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // Moves all later drawing down by 3/7 of the height plus 10, so the bars' middle line
        // height/2 lands below the view's centre.
        canvas.translate(0, height * 3 / 7f + 10);
        int i = 0;
        // A zero level is replaced by a random 0–29 and written back to the field, so later frames
        // keep that value instead of drawing again.
        if (audio == 0) {
            audio = new Random().nextInt(30);
        }
        // Example: thickness 4 and space 8 give a step of 12, so audio 60 allows 5 blocks, and
        // width 600 gives 50 columns.
        maxBlocks = (int)(audio / (thickness + space));
        count = (int)(width / (thickness + space));

        do {
            barYTop = size;
            barYBottom = 0;
            // Picks from 0 to maxBlocks blocks, caps them at 5, then adds the whole part of
            // length, so a group can be taller than maxBlocks.
            int barCount = new Random().nextInt(maxBlocks + 1);
            if (barCount >= 5) {
                barCount = 5;
            }
            barCount = (int)(barCount + length);
            // The index advances before anything is drawn, so the first group centres on column
            // 3–5 and groups never share a centre.
            columnStep = new Random().nextInt(5 - 3 + 1) + 3;
            i += columnStep;
            for (int j = 0; j < barCount; j++) {
                // The downward block starts size below height/2; its upward mirror ends at
                // height/2 and rises one step per block, leaving a gap of size between the halves.
                canvas.drawRect(i * (thickness + space) + size, height / 2f + barYTop, (space + thickness) * i + thickness + size, barYTop + thickness + height / 2f, paint1);
                barYTop = barYTop + (thickness + space);
                canvas.drawRect(i * (thickness + space) + size, height - (barYBottom + thickness) - height / 2f, i * (space + thickness) + thickness + size, height - barYBottom - height / 2f, paint2);
                barYBottom = barYBottom + (thickness + space);
            }
            // Neighbours at i±1 get three quarters and those at i±2 get half, with integer
            // division; 5 blocks give 5, 3 and 2.
            int sideCount = barCount * 3/4;

            barYTop = size;
            barYBottom = 0;
            for (int j = 0; j < sideCount; j++) {
                canvas.drawRect((thickness + space) * i - (thickness + space) + size, height / 2f + barYTop, (space + thickness)*i + thickness -(space + thickness) + size, barYTop + thickness + height / 2f, paint1);
                barYTop = barYTop + (thickness + space);
                canvas.drawRect((thickness + space)*i - (thickness + space) + size, height - (barYBottom + thickness) - height / 2f, i * (space + thickness) + thickness -(space + thickness) + size, height - barYBottom - height / 2f, paint2);
                barYBottom = barYBottom + (thickness + space);
            }

            barYTop = size;
            barYBottom = 0;
            for (int j = 0; j < sideCount; j++) {
                canvas.drawRect(i * (thickness + space) + thickness + space + size, height / 2f + barYTop, size + i * (thickness + space) + thickness + space + thickness, barYTop + thickness + height / 2f, paint1);
                barYTop = barYTop + (thickness + space);
                canvas.drawRect(i * (thickness + space) + thickness + space + size, height - (barYBottom + thickness) - height / 2f, i * (space + thickness) + thickness + space + thickness + size, height - barYBottom - height / 2f, paint2);
                barYBottom = barYBottom + (thickness + space);
            }
            int outerCount = barCount * 2 / 4;

            barYTop = size;
            barYBottom = 0;
            for (int j = 0; j < outerCount; j++) {
                canvas.drawRect((thickness + space) * i + (thickness + space) * 2 + size, height / 2f + barYTop, size + (space + thickness)*i + thickness + (space + thickness) * 2, barYTop + thickness + height / 2f, paint1);
                barYTop = barYTop + (thickness + space);
                canvas.drawRect(size + (thickness + space) * i + (thickness + space) * 2, height - (barYBottom + thickness) - height / 2f, i * (space + thickness) + thickness + (space + thickness) * 2 + size, height - barYBottom - height / 2f, paint2);
                barYBottom = barYBottom + (thickness + space);
            }

            barYTop = size;
            barYBottom = 0;
            for (int j = 0; j < outerCount; j++) {
                canvas.drawRect((thickness + space) * i - (thickness + space) * 2 + size, height / 2f + barYTop, size + (space + thickness)*i + thickness - (space + thickness) * 2, barYTop + thickness + height / 2f, paint1);
                barYTop = barYTop + (thickness + space);
                canvas.drawRect(size + (thickness + space) * i - (thickness + space) * 2, height - (barYBottom + thickness) - height / 2f, i * (space + thickness) + thickness - (space + thickness) * 2 + size, height - barYBottom - height / 2f, paint2);
                barYBottom = barYBottom + (thickness + space);
            }
        } while ((count - i) > 5);

        // Drawn after the bars so the wide soft lens and the narrower orange lens overlay the
        // middle of the row.
        canvas.drawPath(mPath1, mPaintBlur);
        canvas.drawPath(mPath, mPaintBlurLine);

    }

    @Override
    public void destroy() {
    }

    @Override
    public int duration() {
        return 1000;
    }
}
