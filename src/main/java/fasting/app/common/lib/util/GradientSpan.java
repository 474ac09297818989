/*
 * Shades its text by a shader that runs across the screen's pixel width, not the width of the
 * text.
 */
package fasting.app.common.lib.util;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

/** Paints the text it spans with a left-to-right gradient from startColor to endColor. */
public final class GradientSpan extends CharacterStyle implements UpdateAppearance {
    public int startColor;
    public int endColor;
    private final float width;

    public GradientSpan(Context context) {
        // Short text therefore shows only colours near startColor; past this width CLAMP holds
        // endColor.
        width = context.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        // A new shader is built on each draw, so changed colours show on the next draw.
        paint.setShader(new LinearGradient(0f, 0f, width, 0f, startColor, endColor, Shader.TileMode.CLAMP));
    }
}
