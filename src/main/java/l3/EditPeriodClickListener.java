package l3;

import android.view.View;

import l4.MealIconClickListener;
import priritix.zero.fastingtracker.weightloss.data.enumerate.MealType;
import priritix.zero.fastingtracker.weightloss.views.fasting.FastingPlanView;

/** A click on the breakfast icon of the plan view (kind 28): selects breakfast. */
public final class EditPeriodClickListener implements View.OnClickListener {
    private final FastingPlanView view;
    private final int kind;

    public EditPeriodClickListener(FastingPlanView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        MealIconClickListener.select(view, MealType.BREAKFAST);
    }
}
