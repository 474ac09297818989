package app.galnevel;

import priritix.zero.fastingtracker.weightloss.page.galnevel.CaloriesEditIngredientActivity;

public final class CaloriesChangeListener implements ed.q_2 {
    public final CaloriesEditIngredientActivity activity;

    public CaloriesChangeListener(priritix.zero.fastingtracker.weightloss.page.galnevel.CaloriesEditIngredientActivity caloriesEditIngredientActivity) {
        this.activity = caloriesEditIngredientActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        double doubleValue = ((Double) obj).doubleValue();
        ((Boolean) obj2).booleanValue();
        ((Boolean) obj3).booleanValue();
        priritix.zero.fastingtracker.weightloss.page.galnevel.CaloriesEditIngredientActivity caloriesEditIngredientActivity = this.activity;
        app.model.FoodAiModel foodAiModel = caloriesEditIngredientActivity.currentFood;
        if (foodAiModel != null) {
            if (foodAiModel.isAiRecognized()) {
                foodAiModel.totalAmount = app.ui2.ViewExtensionsKt.roundDouble(1, doubleValue);
            } else {
                foodAiModel.baseAmount = app.ui2.ViewExtensionsKt.roundToDecimals((float) doubleValue, 1);
            }
        }
        caloriesEditIngredientActivity.refreshViews();
        caloriesEditIngredientActivity.updateSummary();
        return Qc.q_2.a;
    }
}
