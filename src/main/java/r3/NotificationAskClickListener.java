package r3;

import android.view.View;

import permission.NotificationPermissions;
import priritix.zero.fastingtracker.weightloss.page.start.XGuideNotificationPermissionActivity;

/** Click handlers (the number says which): 5 = the notification page's next button, which asks for the permission. */
public final class NotificationAskClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public NotificationAskClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 5) {
            NotificationPermissions.Companion.request((XGuideNotificationPermissionActivity) target);
        }
    }
}
