/*
 * Handles a click on the guide intro. Only kind 10 acts: it logs a guide_intro_start event, opens
 * the goal page and finishes the intro, so pressing back does not return to it. Other kinds do
 * nothing.
 */
package o3;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.start.GuideIntroActivity;
import priritix.zero.fastingtracker.weightloss.page.start.XGuideGoalActivity;

import util.ActivityHelper;

/** Click handlers of the guide intro (the number says which): 10 = start, opens the first guide page. */
public final class IntroStartClickListener implements View.OnClickListener {
    public final GuideIntroActivity activity;
    public final int kind;

    public IntroStartClickListener(GuideIntroActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 10) {
            ActivityHelper.sendUserEvent(activity, "guide_intro_start");
            activity.startActivity(new android.content.Intent(activity, XGuideGoalActivity.class));
            activity.finish();
        }
    }
}
