package guidetasks;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.start.XGuideIapActivity;

/** The X guide's commitment page: shows its chart label `chart_des_one_hook` ({@code kind} 1, the one kind made). */
public final class DescOneHookRunnable implements Runnable {
    public final XGuideIapActivity activity;
    public final int kind;

    public DescOneHookRunnable(XGuideIapActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        guideanim.ChartReveal.reveal(activity.findCachedView(R.id.chart_des_one_hook), 800, true);
    }
}
