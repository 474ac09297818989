package listparts;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanListActivity;

/** Clicks on the plan list: kind 0 the close button (closes the list), kind 1 a plan's medal (opens the medal list). */
public final class ActionClickListener implements View.OnClickListener {
    private final FastingPlanListActivity activity;
    private final int kind;

    public ActionClickListener(FastingPlanListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.finish();
        } else {
            activity.openMedalList();
        }
    }
}
