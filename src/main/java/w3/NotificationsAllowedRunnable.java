package w3;

import priritix.zero.fastingtracker.weightloss.page.start.XGuideActivityActivity;
import priritix.zero.fastingtracker.weightloss.page.start.XGuideNotificationPermissionActivity;

/** Posted tasks (the number says which): 1 = the notification page goes on to the next guide page by itself (notifications are already allowed). */
public final class NotificationsAllowedRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public NotificationsAllowedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            XGuideNotificationPermissionActivity activity = (XGuideNotificationPermissionActivity) target;
            if (activity.isFinishing()) return;
            XGuideActivityActivity.GuideLauncher.start(activity);
            activity.finish();
        }
    }
}
