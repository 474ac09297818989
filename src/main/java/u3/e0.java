package u3;

import android.content.Intent;
import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.mine.SettingActivity;

/** Settings page clicks; {@code kind} selects the row: 0 rate us (the app's five-star prompt, as the main screen asks), 1 notifications. */
public final class e0 implements View.OnClickListener {
    public final SettingActivity activity;
    public final int kind;

    public e0(SettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                ui.RateHelper.ask(activity);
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
