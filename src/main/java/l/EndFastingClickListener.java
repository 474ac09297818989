package l;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.mine.setting.NotificationsActivity;
import s2.NotificationSettings;

/** Click listener shared by several screens; {@code kind} selects which action runs on {@code target}. */
public final class EndFastingClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public EndFastingClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 10: {
                // Toggle the notice at the end of a fast
                NotificationsActivity activity = (NotificationsActivity) this.target;
                activity.endFastingSwitch.setChecked(!activity.endFastingSwitch.isChecked());
                NotificationSettings.companion.get(activity).setEndFastingEnabled(activity.endFastingSwitch.isChecked());
                return;
            }
            default:
        }
    }
}
