/*
 * Abstract base for visualizers that holds the size and motion parameters subclasses read while
 * drawing, a draw-end listener slot and a dp-to-pixel helper. Subclasses supply draw, destroy and
 * duration.
 */
package com.belrovia.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;

public abstract class BaseVisualizer {
    protected OnDrawListener onDrawListener;
    protected int width;
    protected int height;
    protected float progressStroke = 1;
    protected long timeAnimation;
    protected float length;
    protected float thickness;
    protected float spread;
    protected float mass;
    protected int color;

    public BaseVisualizer() {

    }

    /**
     * duration() is called here before subclass field initializers run, so an override must not
     * depend on subclass fields.
     */
    public BaseVisualizer(float thickness, float spread, float length, float speed, float mass, int color) {
        this.thickness = thickness;
        this.spread = spread;
        this.length = length;
        // For example, duration 1000 and speed 0.4 gives 800. speed 1 halves it to
        // 500.
        this.timeAnimation = (long) (duration() * (1.0F - speed * 0.5F));
        this.mass = mass;
        this.color = color;

    }

    /**
     * Scales by display density, so at density 2, 10 dp returns 20 px.
     */
    public float convertToPx(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    public void setOnDrawListener(OnDrawListener onDrawListener) {
        this.onDrawListener = onDrawListener;
    }

    public abstract void draw(Canvas canvas, Paint paint);

    public abstract void destroy();

    public abstract int duration();

    public interface OnDrawListener {
        void onDrawEnd(BaseVisualizer baseVisualizer);
    }

}
