package app.ui.lookup;

import priritix.zero.fastingtracker.weightloss.page.cloudrecipe.CloudRecipeActivity;

import kotlin.jvm.functions.Function2;

public final class PercentCalculator implements Function2 {

    // Percentage of part in total; with no total it is 0 for no part and 100 otherwise.
    @Override
    public final Object invoke(Object part, Object total) {
        int n = (Integer) part;
        int d = (Integer) total;
        CloudRecipeActivity.Companion companion = CloudRecipeActivity.Companion;
        if (d > 0) {
            return Float.valueOf(100.0f * ((float) n / d));
        }
        if (n <= 0) {
            return Float.valueOf(0);
        }
        return Float.valueOf(100);
    }
}
