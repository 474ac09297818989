package handlers;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.mine.setting.MealTimeActivity;

/** Click listener shared by several screens; {@code kind} selects which action runs on {@code target}. */
public final class EditPeriodClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public EditPeriodClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 13:
                // Next: go on with the meal times given
                ((MealTimeActivity) this.target).goToNextPage();
                return;
            case 0: {
                // Monthly plan week page: edit the timetable on the meal-time page; its result (911) redraws the plan
                android.app.Activity activity = (android.app.Activity) this.target;
                activity.startActivityForResult(new android.content.Intent(activity, MealTimeActivity.class), 911);
                return;
            }
            default:
        }
    }
}
