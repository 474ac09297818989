package u2;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.mine.setting.NotificationsActivity;

/** Click listener shared by several screens; {@code kind} selects which action runs on {@code target}. */
public final class NotificationsCloseClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public NotificationsCloseClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 10: {
                // Close the notification settings
                NotificationsActivity activity = (NotificationsActivity) this.target;
                activity.finish();
                return;
            }
            default:
        }
    }
}
