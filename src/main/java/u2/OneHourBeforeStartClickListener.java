package u2;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.mine.setting.NotificationsActivity;
import s2.NotificationSettings;

/** Click listener shared by several screens; {@code kind} selects which action runs on {@code target}. */
public final class OneHourBeforeStartClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public OneHourBeforeStartClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 9: {
                // Toggle the reminder one hour before the start
                NotificationsActivity activity = (NotificationsActivity) this.target;
                activity.oneHourBeforeStartSwitch.setChecked(!activity.oneHourBeforeStartSwitch.isChecked());
                NotificationSettings.companion.get(activity).setOneHourBeforeStartEnabled(activity.oneHourBeforeStartSwitch.isChecked());
                return;
            }
            default:
        }
    }
}
