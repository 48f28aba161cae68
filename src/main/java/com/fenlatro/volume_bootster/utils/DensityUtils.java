package com.fenlatro.volume_bootster.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.net.Uri;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.TextView;

import com.fenlatro.volume_bootster.common.Const;

/**
 * Sizes, text gradients and links. A text gradient runs top to bottom over one line of the view's
 * text, so it does not depend on the view being laid out.
 */
public class DensityUtils {

    public static float convertToPx(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int getScreenHeight(Context context) {
        return UIUtils.getScreenHeightInPx(context);
    }

    public static Shader getShaderText(TextView textView, int startColor, int endColor) {
        return getShader(textView, new int[]{startColor, endColor});
    }

    /**
     * The default theme's three colours.
     */
    public static Shader getShaderTextGradient(TextView textView) {
        return getShader(textView, Const.COLOR_DEFAULT);
    }

    /**
     * The gradient theme's three colours, for the volume buttons.
     */
    public static Shader getShaderTextButtonGradient(Button button) {
        return getShader(button, Const.COLOR_GRADIENT);
    }

    private static Shader getShader(TextView textView, int[] colors) {
        return new LinearGradient(0, 0, 0, textView.getLineHeight(), colors, null, Shader.TileMode.CLAMP);
    }

    /**
     * Opens the link in whatever app handles it, usually the browser.
     */
    public static void goToLink(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
