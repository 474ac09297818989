package util;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.start.YGuideDisplayActivity;

/** Click handlers of the Y guide pages (the number says which): 8 = the display page's button;
 *  13 = the load-plan page's close (back to the meal-time page). */
public final class ActivityClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ActivityClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 8) {
            ((YGuideDisplayActivity) target).finishOnboarding(false);
        } else if (kind == 13) {
            ((priritix.zero.fastingtracker.weightloss.page.plan.LoadPlanActivity) target).goToMealTime();
        }
    }
}
