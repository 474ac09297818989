package guideanim;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.start.XGuideIapActivity;

/** The X guide's commitment page: shows its chart label `chart_des_two_tv` ({@code kind} 0, the one kind made). */
public final class DescTwoRunnable implements Runnable {
    public final XGuideIapActivity activity;
    public final int kind;

    public DescTwoRunnable(XGuideIapActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        ChartReveal.reveal(activity.findCachedView(R.id.chart_des_two_tv), 800, false);
    }
}
