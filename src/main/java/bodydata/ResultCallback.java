package bodydata;

import dialog.GoalDialog;
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity;

/** After a weigh-in was saved: the page shows it (on the chart, the saved day is chosen). */
public final class ResultCallback implements GoalDialog.Callback {
    public final DailyBodyDataActivity activity;
    public final boolean useChart;

    public ResultCallback(DailyBodyDataActivity activity, boolean useChart) {
        this.activity = activity;
        this.useChart = useChart;
    }

    @Override
    public void onSaved(long time) {
        activity.loadWeightSummary(useChart ? Long.valueOf(time) : null);
    }
}
