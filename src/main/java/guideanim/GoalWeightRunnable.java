package guideanim;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.start.XGuideIapActivity;

/** The X guide's commitment page: shows its chart label `chart_goal_weight_tv` ({@code kind} 0, the one kind made). */
public final class GoalWeightRunnable implements Runnable {
    public final XGuideIapActivity activity;
    public final int kind;

    public GoalWeightRunnable(XGuideIapActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        ChartReveal.reveal(activity.findCachedView(R.id.chart_goal_weight_tv), 800, true);
    }
}
