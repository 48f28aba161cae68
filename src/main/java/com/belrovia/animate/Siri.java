/*
 * Draws a mirrored band of overlapping wave bumps. setData sizes the shapes and builds a
 * horizontal gradient paint. Each draw call then picks random peak heights, rebuilds three paths
 * through drawPath, and paints them once upright and once flipped. The three paths share a
 * baseline y (distance) and a filled strip down to distanceDown. They differ only in bump spacing
 * and sideways shift, so they overlap as layered waves. setData must run before draw, which reads
 * the sizes it computes and divides by thickness + 5.
 */
package com.belrovia.animate;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import com.belrovia.base.BaseVisualizer;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class Siri extends BaseVisualizer {
    private float controlOffset;
    private float curveWidth;
    private float thickness;
    private float length;
    private int audio;
    private int width;
    private int halfWidth;
    /**
     * Baseline y shared by all three paths: 14/15 of the height, so a height of 750 gives 700.
     */
    private int distance;
    /**
     * Bottom of the filled strip under the baseline, a third of controlOffset below distance, and
     * the axis the mirrored copy is flipped about in draw.
     */
    private int distanceDown;
    private Path mPath1, mPath2, mPath3;
    private final int color1 = Color.parseColor("#80F81515");
    private final int color2 = Color.parseColor("#80ACFF70");
    private final int color3 = Color.parseColor("#80C0E2FF");
    private final int color4 = Color.parseColor("#33FFFFFF");
    private final Paint paint = new Paint();

    public void setData(final int width, int height, float thickness, float spread, float length, float mass, int size, int audio, Context context) {
        this.width = width;
        this.height = height;
        this.halfWidth = width / 2;
        this.thickness = thickness;
        this.spread = spread;
        this.length = length;
        this.mass = mass;
        // Only half the audio value is kept; it bounds the random block count in draw, where a
        // zero is replaced by a random 50 to 99.
        this.audio = audio / 2;
        initPaint();
        initPath();
        distance = (int) (height * 14 / 15F);
        // The offset 5 and the bump width 40 pass through convertToPx with the context before they
        // are used as pixel distances in drawPath.
        controlOffset = convertToPx(5F, context);
        distanceDown = (int) (distance + controlOffset / 3F);
        curveWidth = convertToPx(40F, context);
    }

    /**
     * Restarts each path at the left edge on the baseline; drawPath only appends, so without this
     * reset the paths would keep growing on every pass.
     */
    private void initPath() {
        mPath1 = new Path();
        mPath2 = new Path();
        mPath3 = new Path();
        mPath1.moveTo(0, distance);
        mPath2.moveTo(0, distance);
        mPath3.moveTo(0, distance);
    }

    private void initPaint() {
        // The gradient runs from x 0 to width, so it is built only once a positive width is known;
        // with null positions the nine stops are spread evenly, and CLAMP extends the end colours
        // past the edges.
        if (width > 0) {
            paint.setShader(new LinearGradient(0, 0, width, 0, new int[]{Color.parseColor("#80E90252"),
                    Color.parseColor("#80E90252"), Color.parseColor("#80E94652"), Color.parseColor("#80E97852"),
                    Color.parseColor("#80E9A052"), Color.parseColor("#80BEC852"), Color.parseColor("#8072C654"),
                    Color.parseColor("#8055C4C4"), Color.parseColor("#80237A78"),}, null, Shader.TileMode.CLAMP));

        }
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Returns one of its three arguments with equal chance; draw calls it once per path, so each
     * path gets its peak from one of the clamped values.
     */
    public int getRandom(int valueOne, int valueTwo, int valueThree) {
        List<Integer> list = Arrays.asList(valueOne, valueTwo, valueThree);
        return list.get(new Random().nextInt(list.size()));
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // The substitute is stored back into audio, so the random fallback is chosen once rather
        // than on every frame.
        if (audio == 0) {
            audio = new Random().nextInt(50) + 50;
        }
        // Both counts use a 5 pixel gap per column; audio 60 and thickness 10 give maxBlocks 4,
        // and width 1080 gives columnCount 72; maxBlocks must not be negative for nextInt below.
        int maxBlocks = (int) ((audio / (thickness + 5)));
        int columnCount = (int) ((float) (width) / (thickness + 5));
        int step = 0;
        do {
            // Each pass rebuilds the paths from scratch, so only the last pass's curves reach the
            // canvas, while earlier passes only advance step.
            initPath();
            int scaleX = new Random().nextInt(maxBlocks + 1);
            int scaleY = new Random().nextInt(maxBlocks + 1);
            int scaleZ = new Random().nextInt(maxBlocks + 1);
            // The clamps force scaleX into 25 to 30, scaleY into 25 to 50 and scaleZ into 25 to
            // 60; with maxBlocks 4 every random value is raised to 25.
            if (scaleX > 30) {
                scaleX = 30;
            }
            if (scaleY > 50) {
                scaleY = 50;
            }
            if (scaleZ > 60) {
                scaleZ = 60;
            }
            if (scaleX < 25) {
                scaleX = 25;
            }
            if (scaleY < 25) {
                scaleY = 25;
            }
            if (scaleZ < 25) {
                scaleZ = 25;
            }
            // Only scaleX gets length added: length 10 turns 25 into 35, so getRandom picks from
            // 35, 25 and 25.
            int scale = (int) (scaleX + length);
            // step grows by 3 to 5 per pass, and the loop ends once it is within 5 of columnCount;
            // with 72 columns that takes 14 to 23 passes.
            int columnStep = new Random().nextInt(3) + 3;
            step += columnStep;
            // mPath1 spaces its bumps width*6/40 apart and stays centred; mPath2 and mPath3 use
            // width*5/40 and shift right by width/30 and left by width/25.
            drawPath(mPath1, getRandom(scale, scaleY, scaleZ), width * 6 / 40F, 0);
            drawPath(mPath2, getRandom(scale, scaleY, scaleZ), width * 5 / 40F, width / 30F);
            drawPath(mPath3, getRandom(scale, scaleY, scaleZ), width * 5 / 40F, -width / 25F);
        } while (columnCount - step > 5);
        //draw top siri
        canvas.translate(0, height / 8.5F);
        // Moves the drawing down by height/8.5 and shrinks it to 75% around the view centre; save
        // is taken after these, so both stay on the canvas when draw returns.
        canvas.scale(0.75F, 0.75F, width / 2F, height / 2F);
        // Draw order sets the layering, with mPath3 on top; all three use the gradient paint
        // field, not the paint argument.
        canvas.drawPath(this.mPath2, this.paint);
        canvas.drawPath(this.mPath1, this.paint);
        canvas.drawPath(this.mPath3, this.paint);
        canvas.save();
        //draw bottom siri
        canvas.scale(1, -1, width / 2F, distanceDown);
        // After the vertical flip about distanceDown, the copy's strip sits just below the upright
        // strip and its bumps point downward.
        canvas.drawPath(this.mPath2, this.paint);
        canvas.drawPath(this.mPath1, this.paint);
        canvas.drawPath(this.mPath3, this.paint);
        // Removes only the flip, returning to the translated and scaled state saved above.
        canvas.restore();
    }

    /**
     * Appends five bumps to a path that is already started, centred at halfWidth + controlScale
     * plus -2, -1, 0, 1 and 2 times spacing, each curveWidth wide. It then closes the path along
     * the strip from distance to distanceDown. Crest heights above the baseline are peak/2, 4/3
     * peak, 2 peak, peak and peak/2, so peak 30 gives 15, 40, 60, 30 and 15.
     */
    private void drawPath(Path path, int peak, float spacing, float controlScale) {
        // Straight run along the baseline to the left foot of the first bump.
        path.lineTo(halfWidth - spacing * 2 + controlScale - curveWidth, distance);
        // Each bump is four cubics: rise partway, reach the crest, fall partway, then return to
        // the baseline.
        path.cubicTo(halfWidth - spacing * 2 + controlScale - curveWidth, distance, halfWidth - spacing * 2 + controlScale - curveWidth / 2 - controlOffset * 2, distance, halfWidth - spacing * 2 + controlScale - curveWidth / 2, distance - peak / 4F);
        path.cubicTo(halfWidth - spacing * 2 + controlScale - curveWidth / 2, distance - peak / 4F, halfWidth - spacing * 2 + controlScale - curveWidth / 2 + controlOffset * 2, distance - peak / 2F, halfWidth - spacing * 2 + controlScale, distance - peak / 2F);
        path.cubicTo(halfWidth - spacing * 2 + controlScale, distance - peak / 2F, halfWidth - spacing * 2 + controlScale + curveWidth / 2 - controlOffset * 2, distance - peak / 2F, halfWidth - spacing * 2 + controlScale + curveWidth / 2, distance - peak / 4F);
        path.cubicTo(halfWidth - spacing * 2 + controlScale + curveWidth / 4, distance - peak / 2F, halfWidth - spacing * 2 + controlScale + curveWidth / 2 + controlOffset * 2, distance, halfWidth - spacing * 2 + controlScale + curveWidth, distance);
        path.cubicTo(halfWidth - spacing + controlScale - curveWidth, distance, halfWidth - spacing + controlScale - curveWidth / 2 - controlOffset * 2, distance, halfWidth - spacing + controlScale - curveWidth / 2, distance - peak * 2 / 3F);
        path.cubicTo(halfWidth - spacing + controlScale - curveWidth / 2, distance - peak * 2 / 3F, halfWidth - spacing + controlScale - curveWidth / 2 + controlOffset * 2, distance - peak * 4 / 3F, halfWidth - spacing + controlScale, distance - peak * 4 / 3F);
        path.cubicTo(halfWidth - spacing + controlScale, distance - peak * 4 / 3F, halfWidth - spacing + controlScale + curveWidth / 2 - controlOffset * 2, distance - peak * 4 / 3F, halfWidth - spacing + controlScale + curveWidth / 2, distance - peak * 2 / 3F);
        path.cubicTo(halfWidth - spacing + controlScale + curveWidth / 2, distance - peak * 2 / 3F, halfWidth - spacing + controlScale + curveWidth / 2 + controlOffset * 2, distance, halfWidth - spacing + controlScale + curveWidth, distance);
        path.cubicTo(halfWidth + controlScale - curveWidth, distance, halfWidth + controlScale - curveWidth / 2 - controlOffset, distance, halfWidth + controlScale - curveWidth / 2, distance - peak / 2F);
        path.cubicTo(halfWidth + controlScale - curveWidth / 2, distance - peak, halfWidth + controlScale - curveWidth / 2 + controlOffset * 2, distance - peak * 2, halfWidth + controlScale, distance - peak * 2);
        path.cubicTo(halfWidth + controlScale, distance - peak * 2, halfWidth + controlScale + curveWidth / 2 - controlOffset * 2, distance - peak * 2, halfWidth + controlScale + curveWidth / 2, distance - peak);
        // The centre bump ends controlOffset above the baseline instead of on it, and the fourth
        // bump starts from that point.
        path.cubicTo(halfWidth + controlScale + curveWidth / 2, distance - peak, halfWidth + controlScale + curveWidth / 2 + controlOffset * 2, distance - controlOffset, halfWidth + controlScale + curveWidth, distance - controlOffset);
        path.cubicTo(halfWidth + spacing + controlScale - curveWidth, distance - controlOffset, halfWidth + spacing + controlScale - curveWidth / 2 - controlOffset, distance - controlOffset, halfWidth + spacing + controlScale - curveWidth / 2, distance - peak / 2F);
        path.cubicTo(halfWidth + spacing + controlScale - curveWidth / 2, distance - peak / 2F, halfWidth + spacing + controlScale - curveWidth / 2 + controlOffset * 2, distance - peak, halfWidth + spacing + controlScale, distance - peak);
        path.cubicTo(halfWidth + spacing + controlScale, distance - peak, halfWidth + spacing + controlScale + curveWidth / 2 - controlOffset * 3, distance - peak, halfWidth + spacing + controlScale + curveWidth / 2, distance - peak / 2F);
        path.cubicTo(halfWidth + spacing + controlScale + curveWidth / 2, distance - peak / 2F, halfWidth + spacing + controlScale + curveWidth / 2 + controlOffset * 3, distance, halfWidth + spacing + controlScale + curveWidth, distance);
        path.cubicTo(halfWidth + spacing * 2 + controlScale - curveWidth - controlOffset * 2, distance, halfWidth + spacing * 2 + controlScale - curveWidth / 2 - controlOffset * 2, distance, halfWidth + spacing * 2 + controlScale - curveWidth / 2, distance - peak / 4F);
        path.cubicTo(halfWidth + spacing * 2 + controlScale - curveWidth / 2, distance - peak / 4F, halfWidth + spacing * 2 + controlScale - curveWidth / 2 + controlOffset * 2, distance - peak / 2F, halfWidth + spacing * 2 + controlScale, distance - peak / 2F);
        path.cubicTo(halfWidth + spacing * 2 + controlScale, distance - peak / 2F, halfWidth + spacing * 2 + controlScale + curveWidth / 2 - controlOffset * 2, distance - peak / 2F, halfWidth + spacing * 2 + controlScale + curveWidth / 2, distance - peak / 4F);
        path.cubicTo(halfWidth + spacing * 2 + controlScale + curveWidth / 2, distance - peak / 4F, halfWidth + spacing * 2 + controlScale + curveWidth / 2 + controlOffset * 2, distance, halfWidth + spacing * 2 + controlScale + curveWidth, distance);
        // Closing edges run to the right edge, down to distanceDown, back along the bottom and up
        // to the start, so the outline can be filled.
        path.lineTo(this.width, distance);
        path.lineTo(this.width, distanceDown);
        path.lineTo(0, distanceDown);
        path.lineTo(0, distance);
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
