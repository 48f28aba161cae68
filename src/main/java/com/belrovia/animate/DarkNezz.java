/*
 * Draws a random, mirrored equalizer of square blocks. Columns hang down from the top margin in
 * one gradient and rise from the bottom edge in another. Each draw call picks new random heights
 * and steps across the width in groups of five adjacent columns, tallest in the middle, until too
 * few columns remain. setData and setColor both rebuild the two gradient paints, so whichever is
 * called last sees the current size, width and colours. No animator runs here.
 */
package com.belrovia.animate;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import com.belrovia.base.BaseVisualizer;

import java.util.Random;

public class DarkNezz extends BaseVisualizer {
    private int width;
    private int height;
    private float thickness;
    private float length;
    private int size;
    private float barYTop;
    private float barYBottom;
    private Paint paint1=new Paint();
    private Paint paint2=new Paint();
    private int audio;
    /**
     * Gap between blocks; each block takes thickness + space both along a column and across a row.
     */
    private float space =5f;
    private int count;
    private int columnStep;
    private int maxBlocks;
    private int color1;
    private int color2;
    private int color3;

    public void setData(int width, int height, float thickness, float spread, float length, float mass, int size, int audio){
        this.width = width;
        this.height = height;
        this.thickness = thickness;
        this.spread = spread;
        this.length = length;
        this.mass = mass;
        this.size = size;
        // Integer division by 100, so inputs under 100 leave 0, which makes draw pick a random
        // level instead. For example, 4500 becomes 45.
        this.audio = audio/100;
        initPaint();
    }
    public void setColor(int color1, int color2, int color3){
        this.color1=color1;
        this.color2=color2;
        this.color3=color3;
        initPaint();
    }
    private void initPaint(){
        // Masking with 0xFFFFFF drops each colour's alpha, so the gradients are opaque. The bottom
        // paint spans only the middle half of the width and clamps to its end colours outside it.
        // The top paint spans the full width with the colours in reverse order. Colours that are
        // still 0 when this runs render black.
        paint2.setShader(new LinearGradient(size+width/4f, 0, size+width*3/4f, 0, new int[]{Color.parseColor(String.format("#%06X", 0xFFFFFF & color1)), Color.parseColor(String.format("#%06X", 0xFFFFFF & color2)), Color.parseColor(String.format("#%06X", 0xFFFFFF & color3))}, null, Shader.TileMode.CLAMP));
        paint1.setShader(new LinearGradient(size, 0, width+size, 0, new int[]{Color.parseColor(String.format("#%06X", 0xFFFFFF & color3)), Color.parseColor(String.format("#%06X", 0xFFFFFF & color2)), Color.parseColor(String.format("#%06X", 0xFFFFFF & color1))}, null, Shader.TileMode.CLAMP));
    }
    @Override
    public void draw(Canvas canvas, Paint paint) {
        // The random level of 50 to 99 is stored back into audio, so later draws reuse it.
        if(audio==0){
            Random random = new Random();
            audio=(random.nextInt(50)+50);
        }
        // maxBlocks caps the random extra height of a centre column, and count is how many columns
        // fit the width. For example, audio 60, width 300 and thickness 10 give maxBlocks 4 and
        // count 20.
        maxBlocks= (int) (audio/(thickness+space));
        count= (int) (width/(thickness+space));
        int i=0;
        // The do-while draws at least one group, even when the width fits fewer than six columns.
        do{
            barYTop=size;
            barYBottom=0;
            Random random=new Random();
            // This local shadows the field. The centre column gets length plus 0..maxBlocks
            // blocks.
            int count= (int) (random.nextInt(maxBlocks+1)+length);
            // The centre advances 3 to 5 columns per group while each group is five columns wide,
            // so neighbouring groups can overlap; the first centre falls on column 3, 4 or 5.
            columnStep=new Random().nextInt(3)+3;
            i+=columnStep;
            // Each pass stacks one block downward from y = size with paint1 and one block upward
            // from the bottom edge with paint2, so the two stacks mirror each other.
            for (int j = 0; j < count; j++) {
                canvas.drawRect(size+(i * (thickness+space)), barYTop, size+(i * (thickness+space))+thickness, barYTop + thickness, paint1);
                barYTop += thickness + space;
                canvas.drawRect(size+(i * (thickness+space)), height - (barYBottom + thickness), size+(i * (thickness+space))+thickness, height - barYBottom, paint2);
                barYBottom += thickness + space;
            }
            // Columns one away from the centre get three quarters of its height, and those two
            // away get half, both rounded down. For example, count 7 gives 5 and 3.
            int count1=count*3/4;
            barYTop=size;
            barYBottom=0;
            for (int j = 0; j < count1; j++) {
                canvas.drawRect(size-(space+thickness)+(i * (thickness+space)), barYTop, size-(space+thickness)+(i * (thickness+space))+thickness, barYTop + thickness, paint1);
                barYTop += thickness + space;
                canvas.drawRect(size-(space+thickness)+(i * (thickness+space)), height - (barYBottom + thickness), size-(space+thickness)+(i * (thickness+space))+thickness, height - barYBottom, paint2);
                barYBottom += thickness + space;
            }
            barYTop=size;
            barYBottom=0;
            for (int j = 0; j < count1; j++) {
                canvas.drawRect(size+space+thickness+(i * (thickness+space)), barYTop, size+space+thickness+(i * (thickness+space))+thickness, barYTop + thickness, paint1);
                barYTop += thickness + space;
                canvas.drawRect(size+space+thickness+(i * (thickness+space)), height - (barYBottom + thickness), size+space+thickness+(i * (thickness+space))+thickness, height - barYBottom, paint2);
                barYBottom += thickness + space;
            }
            count1=count*2/4;
            barYTop=size;
            barYBottom=0;
            for (int j = 0; j < count1; j++) {
                canvas.drawRect(size+2*(space+thickness)+(i * (thickness+space)), barYTop, size+2*(space+thickness)+(i * (thickness+space))+thickness, barYTop + thickness, paint1);
                barYTop += thickness + space;
                canvas.drawRect(size+2*(space+thickness)+(i * (thickness+space)), height - (barYBottom + thickness), size+2*(space+thickness)+(i * (thickness+space))+thickness, height - barYBottom, paint2);
                barYBottom += thickness + space;
            }
            barYTop=size;
            barYBottom=0;
            for (int j = 0; j < count1; j++) {
                canvas.drawRect(size-2*(space+thickness)+(i * (thickness+space)), barYTop, size-2*(space+thickness)+(i * (thickness+space))+thickness, barYTop + thickness, paint1);
                barYTop += thickness + space;
                canvas.drawRect(size-2*(space+thickness)+(i * (thickness+space)), height - (barYBottom + thickness), size-2*(space+thickness)+(i * (thickness+space))+thickness, height - barYBottom, paint2);
                barYBottom += thickness + space;
            }
        }while (this.count-i>5);
    }

    @Override
    public int duration() {
        return 1000;
    }

    @Override
    public void destroy() {
    }
}
