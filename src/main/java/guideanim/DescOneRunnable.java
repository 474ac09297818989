package guideanim;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.start.XGuideIapActivity;

/** The X guide's commitment page: shows its chart label `chart_des_one_tv` ({@code kind} 0, the one kind made). */
public final class DescOneRunnable implements Runnable {
    public final XGuideIapActivity activity;
    public final int kind;

    public DescOneRunnable(XGuideIapActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        ChartReveal.reveal(activity.findCachedView(R.id.chart_des_one_tv), 800, true);
    }
}
