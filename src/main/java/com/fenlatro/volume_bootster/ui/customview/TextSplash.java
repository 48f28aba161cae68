/*
 * Draws the volume_booster string as a white, bold title, tilted 15° counterclockwise about the
 * view centre, with a pink shadow glow.
 */
package com.fenlatro.volume_bootster.ui.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.fenlatro.volume_bootster.R;

public class TextSplash extends View {
    private final TextPaint mPaint = new TextPaint();

    public TextSplash(Context context) {
        super(context);
        init();
    }

    public TextSplash(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextSplash(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        init();
    }

    /**
     * Text size follows width, so init reruns from onLayout; a 300 px wide view gives text size
     * 30.
     */
    private void init() {
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        mPaint.setColor(Color.WHITE);
        mPaint.setTextSize(getWidth() / 10f);
        mPaint.setFakeBoldText(true);
        mPaint.setStrokeWidth(15f);
        mPaint.setAntiAlias(true);
        mPaint.setShadowLayer(30f, 0, 0, Color.parseColor("#E75CE7"));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() > 0) {
            // Text starts at −width/15 with its baseline at five sixths of the height, for example
            // −20 and 250 in a 300 px square, before the rotation is applied.
            canvas.rotate(-15, getWidth() / 2f, getHeight() / 2f);
            // Drawing the same text three times at one spot stacks the shadow layers, so the glow
            // is denser than in a single pass.
            canvas.drawText(getContext().getResources().getText(R.string.volume_booster).toString(), -getWidth() / 15f, getHeight() * 5 / 6f, mPaint);
            canvas.drawText(getContext().getResources().getText(R.string.volume_booster).toString(), -getWidth() / 15f, getHeight() * 5 / 6f, mPaint);
            canvas.drawText(getContext().getResources().getText(R.string.volume_booster).toString(), -getWidth() / 15f, getHeight() * 5 / 6f, mPaint);
        }

    }
}
