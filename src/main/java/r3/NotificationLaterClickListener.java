package r3;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.start.XGuideActivityActivity;
import priritix.zero.fastingtracker.weightloss.page.start.XGuideNotificationPermissionActivity;

/** Click handlers (the number says which): 7 = the notification page's "later", which goes on to the next guide page without asking. */
public final class NotificationLaterClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public NotificationLaterClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 7) {
            XGuideNotificationPermissionActivity activity = (XGuideNotificationPermissionActivity) target;
            XGuideActivityActivity.GuideLauncher.start(activity);
            activity.finish();
        }
    }
}
