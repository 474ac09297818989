/*
 * Checks whether a notification with a given id is currently shown and reports the answer to a
 * Function1 callback as a Boolean. It takes the NotificationManager from the ReminderContent's
 * lazy holder and scans the active notifications. On a match it also logs a content event. A
 * missing manager or any exception leads to a FALSE report.
 */
package app.repository;

import android.app.NotificationManager;
import android.content.Context;
import android.service.notification.StatusBarNotification;
import app.analytics.CoreEventAnalyticsHelper;
import kotlin.jvm.functions.Function1;

public final class NotificationCheckRunnable implements Runnable {
    public final Function1 callback;
    public final Context context;
    /**
     * Compared against the id of each active notification.
     */
    public final int notificationId;
    public final ReminderContent notificationHolder;

    public NotificationCheckRunnable(ReminderContent reminderContent, Function1 function1, int i, Context context) {
        this.notificationHolder = reminderContent;
        this.callback = function1;
        this.notificationId = i;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ReminderContent reminderContent = this.notificationHolder;
        Function1 function1 = this.callback;
        Context context = this.context;
        // Reports TRUE once the notification is found among the active ones, else FALSE
        try {
            NotificationManager notificationManager = (NotificationManager) reminderContent.notificationManagerLazy.getValue();
            // A null manager or a null array becomes an empty array, so the loop finds nothing and
            // the FALSE path runs.
            StatusBarNotification[] activeNotifications = notificationManager != null ? notificationManager.getActiveNotifications() : null;
            if (activeNotifications == null) {
                activeNotifications = new StatusBarNotification[0];
            }
            for (StatusBarNotification statusBarNotification : activeNotifications) {
                if (statusBarNotification.getId() == this.notificationId) {
                    // The analytics event is logged before the callback, so it is recorded even if
                    // the callback throws.
                    CoreEventAnalyticsHelper.Companion.getInstance(context).logContentEvent("notif_newuser_allshow");
                    function1.invoke(Boolean.TRUE);
                    // Returning here skips the FALSE call below. If the callback itself throws,
                    // the catch falls through and the callback also receives FALSE.
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when there is no match or after a caught exception.
        function1.invoke(Boolean.FALSE);
    }
}
