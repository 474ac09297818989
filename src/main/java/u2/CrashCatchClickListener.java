package u2;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.mine.setting.NotificationsActivity;
import s2.NotificationSettings;

/** Click listener shared by several screens; {@code kind} selects which action runs on {@code target}. */
public final class CrashCatchClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public CrashCatchClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 12: {
                // Toggle the notice at the start of a fast
                NotificationsActivity activity = (NotificationsActivity) this.target;
                activity.startFastingSwitch.setChecked(!activity.startFastingSwitch.isChecked());
                NotificationSettings.companion.get(activity).setStartFastingEnabled(activity.startFastingSwitch.isChecked());
                return;
            }
            default:
        }
    }
}
