/*
 * A click handler whose only action, kind 14, flips the notification page's halfway switch and
 * saves its new state; any other kind does nothing.
 */
package u2;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.mine.setting.NotificationsActivity;
import s2.NotificationSettings;

/** Click listener shared by several screens; {@code kind} selects which action runs on {@code target}. */
public final class HalfwayThroughClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public HalfwayThroughClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 14: {
                // Toggle the half-way notice
                NotificationsActivity activity = (NotificationsActivity) this.target;
                // The switch is flipped first and then read back, so the saved value is the
                // switch's new state; target must be a NotificationsActivity or the cast throws.
                activity.halfwayThroughSwitch.setChecked(!activity.halfwayThroughSwitch.isChecked());
                NotificationSettings.companion.get(activity).setHalfwayThroughEnabled(activity.halfwayThroughSwitch.isChecked());
                return;
            }
            default:
        }
    }
}
