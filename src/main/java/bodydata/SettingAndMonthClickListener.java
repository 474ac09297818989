package bodydata;

import android.view.View;

import chart.ChartMode;
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity;

/** Body-data page clicks: kind 0 opens the settings, kind 1 groups the weight chart by month. */
public final class SettingAndMonthClickListener implements View.OnClickListener {
    public final DailyBodyDataActivity activity;
    public final int kind;

    public SettingAndMonthClickListener(DailyBodyDataActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.startActivity(new android.content.Intent(activity, priritix.zero.fastingtracker.weightloss.page.daily.DailyWeightSettingActivity.class));
        } else {
            activity.chartMode = ChartMode.MONTH;
            activity.loadWeightSummary(null);
        }
    }
}
