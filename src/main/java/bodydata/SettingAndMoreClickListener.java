package bodydata;

import android.content.Intent;
import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity;
import priritix.zero.fastingtracker.weightloss.page.daily.DailyWeightSettingActivity;

/** Body-data page clicks: kind 0 opens the weight settings, kind 1 ("see more") the weight page of its own. */
public final class SettingAndMoreClickListener implements View.OnClickListener {
    public final DailyBodyDataActivity activity;
    public final int kind;

    public SettingAndMoreClickListener(DailyBodyDataActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.startActivity(new Intent(activity, DailyWeightSettingActivity.class));
        } else {
            DailyBodyDataActivity.Launcher.start(activity, 4, false, null, activity.date());
        }
    }
}
