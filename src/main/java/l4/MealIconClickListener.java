package l4;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.data.enumerate.MealType;
import priritix.zero.fastingtracker.weightloss.views.fasting.FastingPlanView;

/** A click on a meal icon of the plan view (kind 0: lunch): selects that meal and shows its time pop-up. */
public final class MealIconClickListener implements View.OnClickListener {
    private final FastingPlanView view;
    private final int kind;

    public MealIconClickListener(FastingPlanView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        select(view, kind == 0 ? MealType.LUNCH : MealType.DINNER);
    }

    /** Clears the period selection, marks the meal, and shows the meal-time pop-up over its icon. */
    public static void select(FastingPlanView view, MealType meal) {
        view.clearSelection();
        view.selectedMeal = meal;
        view.updateMealName();
        view.invalidate();
    }
}
