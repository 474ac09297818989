package t1;

import priritix.zero.fastingtracker.weightloss.page.start.XGuideWantReachActivity;

/** A moment after the goal page opens: asks for the weights that are still missing. */
public final class DelayedTask implements Runnable {
    public final XGuideWantReachActivity activity;
    public final int kind;

    public DelayedTask(XGuideWantReachActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.refreshWeights(true);
        }
    }
}
