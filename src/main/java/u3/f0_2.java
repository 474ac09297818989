package u3;

import android.content.Intent;
import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.mine.SettingActivity;

/**
 * Settings page clicks; {@code kind} selects the row: 0 feedback (the first commit's settings feedback,
 * {@code app.jalribex.ViewActionHandler} kind 2, which opens the page through FeedbackUtil), 1 start and end reminders.
 */
public final class f0_2 implements View.OnClickListener {
    public final SettingActivity activity;
    public final int kind;

    public f0_2(SettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                new app.jalribex.ViewActionHandler(activity, 2).invoke(view);
                break;
            case 1:
                activity.startActivity(new Intent(activity, priritix.zero.fastingtracker.weightloss.page.mine.setting.NotificationsActivity.class));
                break;
            case 2:
                
                break;
            default:
                break;
        }
    }
}
