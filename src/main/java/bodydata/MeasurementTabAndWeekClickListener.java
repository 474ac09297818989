package bodydata;

import android.view.View;

import chart.ChartMode;
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity;

/** Body-data page clicks: kind 0 opens the measurements tab, kind 1 groups the weight chart by week. */
public final class MeasurementTabAndWeekClickListener implements View.OnClickListener {
    public final DailyBodyDataActivity activity;
    public final int kind;

    public MeasurementTabAndWeekClickListener(DailyBodyDataActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.switchTab(false);
        } else {
            activity.chartMode = ChartMode.WEEK;
            activity.loadWeightSummary(null);
        }
    }
}
