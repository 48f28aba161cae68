/*
 * Draws a randomized burst frame onto a Canvas. setData stores the view size and parameters, then
 * builds the shared Paint objects through initPaint, which setColor also reruns. Each draw call
 * shifts the canvas down and picks random offsets. It then repeats a pass of radial-gradient
 * circles whose presence and size depend on those offsets, and finishes with three stacked
 * gradient lines across the centre and a blurred glow at a random horizontal spot. setData must
 * run first with width at least 4 and height at least 15, because draw passes width / 4 and height
 * / 15 to Random.nextInt, which rejects a bound of zero.
 */
package com.belrovia.animate;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import com.belrovia.base.BaseVisualizer;

import java.util.Random;

public class Victory extends BaseVisualizer {
    private Paint paint1 = new Paint();
    private Paint paint2 = new Paint();
    private Paint paint3 = new Paint();
    private Paint paintBall1 = new Paint();
    private Paint paintBall2 = new Paint();
    private Paint paintBall3 = new Paint();
    private Paint paintLight = new Paint();
    /**
     * A trailing transparent stop makes these gradients fade out at their radius.
     */
    private int[] colorBall1 = {Color.parseColor("#EEB838"), Color.parseColor("#ff672a"), Color.TRANSPARENT};
    /**
     * Only colorBall4 lacks a transparent last stop, so circles filled with it stay opaque out to
     * their edge.
     */
    private int[] colorBall2 = {Color.parseColor("#FE990C"), Color.parseColor("#EEB939"), Color.TRANSPARENT};
    private int[] colorBall3 = {Color.parseColor("#FF416C"), Color.TRANSPARENT};
    private int[] colorBall4 = {Color.parseColor("#EEB838"), Color.parseColor("#EF4508")};
    private int[] colorLight = {Color.parseColor("#FEFD4A"), Color.parseColor("#E5D207"), Color.TRANSPARENT};
    private float thickness;
    private int size;
    private int audio;

    public void setData(int width, int height, float thickness, float spread, float length, float mass, int size, int audio) {
        this.width = width;
        this.height = height;
        this.thickness = thickness;
        this.spread = spread;
        this.length = length;
        this.mass = mass;
        this.size = size;
        // Halved with integer division, so 7 is stored as 3.
        this.audio = audio/2;
        initPaint();
    }

    public void setColor() {
        initPaint();
    }

    private void initPaint() {
        // Skipped until a positive width is known, because the gradient endpoints below are placed
        // in pixels from width, height and size.
        if (width > 0) {
            paintLight.setMaskFilter(new BlurMaskFilter(20f, BlurMaskFilter.Blur.NORMAL));
            // The glow fades to transparent 20 pixels from its centre, and the 20-pixel blur
            // softens that edge further.
            paintLight.setShader(new RadialGradient(width / 6.0F, height / 2.0F, 20.0F, colorLight, null, Shader.TileMode.CLAMP));
            paint1.setStrokeCap(Paint.Cap.ROUND);
            paint2.setStrokeCap(Paint.Cap.ROUND);
            paint3.setStrokeCap(Paint.Cap.ROUND);
            paintBall1.setStrokeCap(Paint.Cap.ROUND);
            paintBall2.setStrokeCap(Paint.Cap.ROUND);
            paintBall3.setStrokeCap(Paint.Cap.ROUND);
            paint1.setAntiAlias(true);
            paint2.setAntiAlias(true);
            paint3.setAntiAlias(true);
            paintBall1.setAntiAlias(true);
            paintBall2.setAntiAlias(true);
            paintBall3.setAntiAlias(true);
            paint1.setStyle(Paint.Style.FILL);
            paint2.setStyle(Paint.Style.FILL);
            paint3.setStyle(Paint.Style.FILL);
            paintBall1.setStyle(Paint.Style.FILL);
            paintBall2.setStyle(Paint.Style.FILL);
            paintBall3.setStyle(Paint.Style.FILL);
            paint1.setStrokeWidth(5);
            paint2.setStrokeWidth(5);
            paint3.setStrokeWidth(5);
            int[] androidColors1 = {Color.parseColor("#EFA828"), Color.parseColor("#EDD655")};
            // The gradient spans one full width shifted right by size, and CLAMP keeps the end
            // colours beyond it.
            paint1.setShader(new LinearGradient(size, 0, width + size, 0, androidColors1, null, Shader.TileMode.CLAMP));

            int[] androidColors2 = {Color.parseColor("#FD5216"), Color.parseColor("#FEC002")};
            // This gradient covers only the middle half, for example x 270 to 810 plus size when
            // width is 1080.
            paint2.setShader(new LinearGradient(width / 4.0F + size, 0, width * 3 / 4.0F + size, 0, androidColors2, null, Shader.TileMode.CLAMP));

            int[] androidColors3 = {Color.parseColor("#F57C21"), Color.parseColor("#FE532E")};
            paint3.setShader(new LinearGradient(size, 0, width + size, 0, androidColors3, null, Shader.TileMode.CLAMP));
        }
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // Moves the origin down so shapes drawn at height / 2 land at 13/14 of the height plus 50;
        // with height 1400 that is y 1350.
        canvas.translate(0, height * 3 / 7.0F + 50.0F);
        if (audio == 0) {
            audio = new Random().nextInt(30);
        }

        // With width 1080 and thickness 10 this is 60, and the loop below stops once point reaches
        // 55, so it runs 11 to 19 passes.
        int numSquares = (int) (width / (thickness + 8));

        int point = 0;
        int randomX1 = new Random().nextInt(width / 4);
        int randomX2 = new Random().nextInt(width / 4);
        int randomX3 = new Random().nextInt(width / 4);
        // Each vertical offset lies in 0 to height / 15 - 1, so the thresholds 40, 45 and 50 below
        // can only be passed when height / 15 exceeds them; height 1500 gives 0 to 99.
        int randomY1 = new Random().nextInt(height / 15);
        int randomY2 = new Random().nextInt(height / 15);
        int randomY3 = new Random().nextInt(height / 15);
        // Offsets are fixed before the loop, so every pass redraws the same circles over each
        // other, and the do-while guarantees at least one pass.
        do {
            int rand = new Random().nextInt(3) + 3;
            point = point + rand;

            // Above 40 the divisor is never zero and the radius width / randomY1 stays under width
            // / 40; width 1080 with offset 60 gives radius 18.
            if (randomY1 > 40) {
                paintBall1.setShader(new RadialGradient(width / 2.0F + randomX1, height / 2.0F + randomY1, width / (float) randomY1, colorBall1, null, Shader.TileMode.CLAMP));
                paintBall2.setShader(new RadialGradient(width / 2.0F - randomX2, height / 2.0F - randomY1, width / (float) randomY1, colorBall2, null, Shader.TileMode.CLAMP));
                paintBall3.setShader(new RadialGradient(width / 2.0F + randomX3, height / 2.0F - randomY1, width / (float) randomY1, colorBall3, null, Shader.TileMode.CLAMP));
                canvas.drawCircle(width / 2.0F + randomX1, height / 2.0F + randomY1, width / (float) randomY1, paintBall1);
                canvas.drawCircle(width / 2.0F - randomX2, height / 2.0F - randomY1, width / (float) randomY1, paintBall2);
                canvas.drawCircle(width / 2.0F + randomX3, height / 2.0F - randomY1, width / (float) randomY1, paintBall3);
            }
            // The radius shrinks as the offset grows; the third circle takes its y from randomY1
            // but its radius from randomY2.
            if (randomY2 > 45) {
                paintBall1.setShader(new RadialGradient(width / 2.0F - randomX1, height / 2.0F - randomY2, width / (float) randomY2, colorBall1, null, Shader.TileMode.CLAMP));
                canvas.drawCircle(width / 2.0F - randomX1, height / 2.0F  - randomY2, width / (float) randomY2, paintBall1);
                paintBall3.setShader(new RadialGradient(width / 2.0F - randomX3, height / 2.0F + randomY2, width / (float) randomY2, colorBall4, null, Shader.TileMode.CLAMP));
                canvas.drawCircle(width / 2.0F - randomX3, height / 2.0F + randomY2, width / (float) randomY2, paintBall3);
                paintBall3.setShader(new RadialGradient(width / 2.0F +  randomX2, height / 2.0F + randomY1, width / (float) randomY2, colorBall4, null, Shader.TileMode.CLAMP));
                canvas.drawCircle(width / 2.0F +  randomX2, height / 2.0F + randomY1, width / (float) randomY2, paintBall3);
            }
            if (randomY3 > 50) {
                paintBall1.setShader(new RadialGradient(width / 2.0F + randomX2, height / 2.0F - randomY3, width / (float) randomY3, colorBall4, null, Shader.TileMode.CLAMP));
                canvas.drawCircle(width / 2.0F + randomX2, height / 2.0F - randomY3, width / (float) randomY3, paintBall1);
                paintBall2.setShader(new RadialGradient(width / 2.0F - randomX1, height / 2.0F + randomY3, width / (float) randomY3, colorBall3, null, Shader.TileMode.CLAMP));
                canvas.drawCircle(width / 2.0F - randomX1, height / 2.0F + randomY3, width / (float) randomY3, paintBall2);
                // These two reuse the line paints, so they are filled with horizontal linear
                // gradients rather than radial ones.
                canvas.drawCircle(width / 2.0F + randomX3, height / 2.0F + randomY3, width / (float) randomY3, paint1);
                canvas.drawCircle(width / 2.0F - randomX3, height / 2.0F + randomY2, width / (float) randomY3, paint2);
            }
        } while (numSquares - point > 5);

        // Lines are drawn widest first, at 2/3, 1/2 and then 1/3 of the width, so each narrower
        // one lies on top; width 1080 gives 720, 540 and 360.
        canvas.drawLine(width / 2.0F - width / 3.0F, height / 2.0F, width / 2.0F + width / 3.0F, height / 2.0F, paint3);
        canvas.drawLine(width / 2.0F - width / 4.0F, height / 2.0F, width / 2.0F + width / 4.0F, height / 2.0F, paint2);
        canvas.drawLine(width / 2.0F - width / 6.0F, height / 2.0F, width / 2.0F + width / 6.0F, height / 2.0F, paint1);

        // save and restore confine the random shift to the glow, and since the gradient moves with
        // the canvas its centre stays under the circle.
        canvas.save();
        // The glow centre ends up between width / 6 and width * 5 / 6.
        int rand = new Random().nextInt(width * 2 / 3);
        canvas.translate(rand, 0);
        canvas.drawCircle(width / 6.0F, height / 2.0F, width / 30.0F, paintLight);
        canvas.restore();
    }

    @Override
    public void destroy() {

    }

    @Override
    public int duration() {
        // The six-argument base constructor scales this value by speed into timeAnimation.
        return 1000;
    }
}
