package bodydata;

import android.view.View;

import chart.ChartMode;
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity;

/** Body-data page clicks: kind 0 opens the weight tab, kind 1 groups the weight chart by day. */
public final class WeightTabAndDayClickListener implements View.OnClickListener {
    public final DailyBodyDataActivity activity;
    public final int kind;

    public WeightTabAndDayClickListener(DailyBodyDataActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.switchTab(true);
        } else {
            activity.chartMode = ChartMode.DAY;
            activity.loadWeightSummary(null);
        }
    }
}
