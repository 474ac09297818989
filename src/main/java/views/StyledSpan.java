package views;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/** A block run of an article: text in {@code textColor} with a glow of {@code shadowColor}, in the given typeface. */
public final class StyledSpan extends MetricAffectingSpan {
    private final int textColor;
    private final int shadowColor;
    private final int shadowRadius;
    private final Typeface typeface;

    public StyledSpan(int textColor, int shadowColor, int shadowRadius, Typeface typeface) {
        this.textColor = textColor;
        this.shadowColor = shadowColor;
        this.shadowRadius = shadowRadius;
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(textColor);
        paint.setShadowLayer(Math.max(1, shadowRadius), 0f, 0f, shadowColor);
        paint.setTypeface(typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setTypeface(typeface);
    }
}
