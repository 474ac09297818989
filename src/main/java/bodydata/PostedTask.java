package bodydata;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity;

/** Jobs the body-data page posts: 0 shows the current weight over the goal bar once placed, 1 opens the weight input. */
public final class PostedTask implements Runnable {
    public final DailyBodyDataActivity activity;
    public final int kind;

    public PostedTask(DailyBodyDataActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (activity.isDestroyed()) {
            return;
        }
        if (kind == 1) {
            DailyBodyDataActivity.loadWeight(activity, true, false, activity.date(), 2);
        } else {
            activity.getView(R.id.goal_now_weight_tv).setVisibility(View.VISIBLE);
            activity.getView(R.id.goal_now_weight_view).setVisibility(View.VISIBLE);
        }
    }
}
