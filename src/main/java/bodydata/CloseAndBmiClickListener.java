package bodydata;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity;

/** Body-data page clicks: kind 0 closes the page, kind 1 asks for height and weight (the BMI). */
public final class CloseAndBmiClickListener implements View.OnClickListener {
    public final DailyBodyDataActivity activity;
    public final int kind;

    public CloseAndBmiClickListener(DailyBodyDataActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.finish();
        } else {
            activity.loadLatestWeight();
        }
    }
}
