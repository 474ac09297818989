/*
 * Handles an amount change for the ingredient edited in CaloriesEditIngredientActivity. The new
 * value is rounded to one decimal place and written to the activity's current food, then the
 * activity redraws its views and its summary.
 */
package app.galnevel;

import priritix.zero.fastingtracker.weightloss.page.galnevel.CaloriesEditIngredientActivity;

public final class CaloriesChangeListener implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final CaloriesEditIngredientActivity activity;

    public CaloriesChangeListener(priritix.zero.fastingtracker.weightloss.page.galnevel.CaloriesEditIngredientActivity caloriesEditIngredientActivity) {
        this.activity = caloriesEditIngredientActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Expects a Double followed by two Booleans; an argument of another type throws
        // ClassCastException.
        double doubleValue = ((Double) obj).doubleValue();
        ((Boolean) obj2).booleanValue();
        ((Boolean) obj3).booleanValue();
        priritix.zero.fastingtracker.weightloss.page.galnevel.CaloriesEditIngredientActivity caloriesEditIngredientActivity = this.activity;
        app.model.FoodAiModel foodAiModel = caloriesEditIngredientActivity.currentFood;
        // With no current food nothing is stored, but the views and the summary are still
        // refreshed.
        if (foodAiModel != null) {
            if (foodAiModel.isAiRecognized()) {
                foodAiModel.setTotalAmount(app.ui2.ExtensionsKt.roundTo(doubleValue, 1));
            } else {
                // This path narrows the value to float before rounding, so it works at float
                // precision, unlike the AI-recognized path.
                foodAiModel.setBaseAmount(app.ui2.ExtensionsKt.roundToDecimals((float) doubleValue, 1));
            }
        }
        caloriesEditIngredientActivity.refreshViews();
        caloriesEditIngredientActivity.updateSummary();
        return kotlin.Unit.INSTANCE;
    }
}
