package u2;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.mine.setting.NotificationsActivity;
import s2.NotificationSettings;

/** Click listener shared by several screens; {@code kind} selects which action runs on {@code target}. */
public final class OneHourBeforeEndClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public OneHourBeforeEndClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 10: {
                // Toggle the reminder one hour before the end
                NotificationsActivity activity = (NotificationsActivity) this.target;
                activity.oneHourBeforeEndSwitch.setChecked(!activity.oneHourBeforeEndSwitch.isChecked());
                NotificationSettings.companion.get(activity).setOneHourBeforeEndEnabled(activity.oneHourBeforeEndSwitch.isChecked());
                return;
            }
            default:
        }
    }
}
