/*
 * Once the plan-making animation ends, opens the why-choose-us page and finishes the loading page,
 * so Back does not return to it.
 */
package o4;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;

import priritix.zero.fastingtracker.weightloss.page.start.XGuideLoadPlanActivity;
import priritix.zero.fastingtracker.weightloss.page.start.XGuideWhyChooseUsActivity;

/** The plan is made: on to the why-choose-us page, unless the page went meanwhile. */
public final class PlanMadeListener extends AnimatorListenerAdapter {
    public final XGuideLoadPlanActivity activity;

    public PlanMadeListener(XGuideLoadPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The end callback can arrive while the page is closing or already destroyed; returning
        // then stops a late animation from opening the next page.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.startActivity(new Intent(activity, XGuideWhyChooseUsActivity.class));
        activity.finish();
    }
}
