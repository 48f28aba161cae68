/*
 * Draws two mirrored bands of random arcs, one hanging from the top margin and one rising from the
 * bottom edge, each filled with a three-colour vertical gradient. `setData` sets the geometry and
 * level and creates the paths. `setColor` supplies the colours, and both methods rebuild the two
 * gradients. `draw` picks a random amplitude per arc around the stored audio level. It appends
 * cubic curves and half-circle arcs to four paths and closes each band against its edge before
 * filling it.
 */
package com.belrovia.animate;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;

import com.belrovia.base.BaseVisualizer;

import java.util.Random;

public class Galaxy extends BaseVisualizer {
    private float length;
    private Path path;
    private Path path1;
    private Path path2;
    private Path path3;
    private Paint paint1 = new Paint();
    private Paint paint2 = new Paint();
    private int audio;

    private int color1;
    private int color2;
    private int color3;
    private int size;
    private int width;
    private float thickness;
    private float currentX;

    private int amplitude = 0;

    // số lượng hình vòng cung
    private int count;
    private int height;

    /**
     * Thickness is stored ×10 and then used as the width of one arc in pixels, so 0.3 becomes 3
     * and 2 becomes 20. Fresh empty paths are created here, so this must run before the first
     * `draw`.
     */
    public void setData(int width, int height, float thickness, float length, int size, int audio) {
        this.width = width;
        this.height = height;
        // Under 1 falls back to 5, since draw divides by the int part when counting arcs.
        this.thickness = thickness * 10f;
        this.thickness = this.thickness < 1 ? 5 : this.thickness;
        this.length = length;
        this.size = size;
        this.audio = audio;
        initPaint1();
        initPaint2();

        path = new Path();
        path1 = new Path();
        path2 = new Path();
        path3 = new Path();
    }

    /**
     * Both this method and `setData` rebuild the two gradients from whatever fields are current,
     * so after both have run the gradients use the final size, height and colours whichever ran
     * first.
     */
    public void setColor(int color1, int color2, int color3) {
        this.color1 = color1;
        this.color2 = color2;
        this.color3 = color3;
        initPaint1();
        initPaint2();
    }

    private void initPaint1() {
        paint1.setAntiAlias(true);
        paint1.setStyle(Paint.Style.FILL);
        // The gradient spans 200 px down from y = size. Masking to 24 bits and reparsing discards
        // alpha, so a colour such as 0x80FF0000 becomes opaque "#FF0000".
        paint1.setShader(new LinearGradient(0, size, 0, size + 200,
                new int[]{
                        Color.parseColor(String.format("#%06X", (0xFFFFFF & color1))),
                        Color.parseColor(String.format("#%06X", (0xFFFFFF & color2))),
                        Color.parseColor(String.format("#%06X", (0xFFFFFF & color3)))
                },
                null, Shader.TileMode.CLAMP));

    }

    private void initPaint2() {
        paint2.setAntiAlias(true);
        paint2.setStyle(Paint.Style.FILL);
        // Mirrors paint1: it covers the last 200 px above the bottom edge with the colour order
        // reversed, so both bands shade the same way toward their edges.
        paint2.setShader(new LinearGradient(0, height-200, 0, height,
                new int[]{
                        Color.parseColor(String.format("#%06X", (0xFFFFFF & color3))),
                        Color.parseColor(String.format("#%06X", (0xFFFFFF & color2))),
                        Color.parseColor(String.format("#%06X", (0xFFFFFF & color1)))
                },
                null, Shader.TileMode.CLAMP));
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // Clears everything on the canvas, including pixels outside the paths, before the frame is
        // drawn.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        // This frame's level is a local, so the next draw starts again from the level setData gave.
        int audio = this.audio / 100;

        // Example: a stored audio of 5000 gives 50, which stays, and with length 100 the final
        // level is 60. A level of 10 or less is replaced by a random 10–50, and 300 or more by a
        // random 300–349.
        if (audio <= 10) {
            audio = new Random().nextInt(50 - 10 + 1) + 10;
        }
        if (audio >= 300) {
            audio = new Random().nextInt(350 - 300) + 300;
        }
        audio = (int) (audio + this.length / 10);

        // vị trí hiện tai
        currentX = this.size;
        // số lượng vòng cung
        count = width / (int) thickness;
        // Example: width 1000 and thickness 30 give 33 arcs with 10 px left over, under 15, so the
        // count stays 33. Thickness 60 gives 16 arcs with 40 left over, above 30, so the count
        // becomes 17.
        if ((width - count * thickness) > thickness / 2f) {
            count += 1;
        }

        // biên độ của cung lõm trước đó, dùng làm cận dưới cho cung kế tiếp
        int lowerBound = 0;
        for (int i = 0; i < count; i++) {
            // Even arcs take an amplitude in [lowerBound, audio); odd ones take one in [audio/2, audio) and
            // are drawn at audio - amplitude, so they sit within (0, audio/2].
            if (i % 2 == 0) {
                // `path` traces the top band's lower edge at `amplitude + size`, and `path2`
                // traces the bottom band's upper edge at `height - amplitude`.
                amplitude = new Random().nextInt(audio - lowerBound) + lowerBound;
                if (i == 0) {
                    path.moveTo(size , amplitude + size);
                    path2.moveTo(size, height - amplitude);
                } else {
                    path.lineTo(currentX, amplitude + size);
                    path2.lineTo(currentX, height - amplitude);
                }
                // drawCubic
                path.cubicTo( currentX,  amplitude + size, currentX + thickness / 2, amplitude + thickness / 2 + size, currentX + thickness, amplitude + size);

                // drawArc
                path1.addArc(new RectF(currentX, amplitude + size - thickness / 2, currentX + thickness, amplitude + size + thickness / 2), 180, -180);

                path2.cubicTo(currentX, height - amplitude, currentX + thickness / 2, height - (amplitude + thickness / 2), currentX + thickness, height - amplitude);

                // drawArc
                path3.addArc(new RectF(currentX, height-amplitude - thickness / 2f, currentX + thickness, height-amplitude + thickness / 2f), 180, 180);
            } else {
                int half = audio / 2;
                amplitude = new Random().nextInt(audio - half) + half;
                path.lineTo(currentX, audio - amplitude + size);
                // drawCubic
                path.cubicTo(currentX, audio - amplitude + size, currentX + thickness / 2, audio - amplitude - thickness / 2 + size, currentX + thickness, audio - amplitude + size);

                path2.lineTo(currentX, height - (audio - amplitude));
                path2.cubicTo(currentX, height - (audio - amplitude), currentX + thickness / 2, height - (audio - amplitude - thickness / 2), currentX + thickness, height - (audio - amplitude));
                lowerBound = amplitude;
            }
            currentX = currentX + thickness;
        }

        // Runs along the top margin back to the first column, so the fill covers the area between
        // y = size and the wave.
        path.lineTo(currentX, size);
        path.lineTo(size, size);
        path.lineTo(size, amplitude + size);

        canvas.drawPath(path, paint1);
        canvas.drawPath(path1, paint1);

        // Closes the bottom band the same way along the bottom edge.
        path2.lineTo(currentX, height);
        path2.lineTo(size, height);
        path2.lineTo(size, height - amplitude);
        canvas.drawPath(path2, paint2);
        canvas.drawPath(path3, paint2);
    }

    @Override
    public void destroy() {

    }

    @Override
    public int duration() {
        return 0;
    }
}
