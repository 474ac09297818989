/*
 * Holds one static int computed once, at class initialization, by
 * CalculateNutritional.calculate(30).
 */
package app.fasting.widget;

public final class WidgetConstants {
    public static final int defaultFastHours = CalculateNutritional.calculate(30);
}
