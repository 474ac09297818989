/*
 * Builds a new TextPaint whose typeface is the sans-serif-medium family.
 */
package app.fasting.widget;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import priritix.zero.fastingtracker.weightloss.widgets.VelmeVioMediumWidgetProvider;

public final class MediumTextPaintFactory implements kotlin.jvm.functions.Function0<Object> {
    @Override
    public final Object invoke() {
        int i = VelmeVioMediumWidgetProvider.widgetConstant;
        Paint textPaint = new TextPaint();
        // Style 0 is Typeface.NORMAL, so the medium weight comes from the family name.
        textPaint.setTypeface(Typeface.create("sans-serif-medium", 0));
        return textPaint;
    }
}
