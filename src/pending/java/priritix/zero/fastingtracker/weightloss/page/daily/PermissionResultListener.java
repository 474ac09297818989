/*
 * Handles the permission dialog's buttons for DailyBodyDataActivity, and cancel does nothing. On
 * confirm, it checks through PermissionRequester whether the permission is already held. Either
 * way it logs an event through EventLogger and reports it through EventReporter. If the permission
 * is held, it calls the activity's onPermissionGranted; otherwise it asks the activity's
 * PermissionRequester to request the permission, creating the requester first if needed.
 */
package priritix.zero.fastingtracker.weightloss.page.daily;

import bodydata.PermissionCallback;

import common.PermissionDialog;

import helper.ActivityHelper;

import permission.PermissionRequester;

import report.EventReporter;

import tracking.EventLogger;

import util.LogLevel;

public final class PermissionResultListener implements PermissionDialog.Listener {

    public final DailyBodyDataActivity activity;

    public PermissionResultListener(DailyBodyDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onConfirm() {
        DailyBodyDataActivity dailyBodyDataActivity = this.activity;
        if (PermissionRequester.Companion.hasPermission(dailyBodyDataActivity)) {
            String event = ActivityHelper.decode("", "");
            ActivityHelper.decode("", "");
            ActivityHelper.decode("", "");
            EventLogger.log("", "", event, LogLevel.DEFAULT);
            EventReporter.Companion.report(dailyBodyDataActivity, event);
            dailyBodyDataActivity.onPermissionGranted();
        } else {
            String event = ActivityHelper.decode("", "");
            ActivityHelper.decode("", "");
            ActivityHelper.decode("", "");
            EventLogger.log("", "", event, LogLevel.DEFAULT);
            EventReporter.Companion.report(dailyBodyDataActivity, event);
            // The requester is created once with a PermissionCallback bound to the activity and
            // stored on it, so later confirms reuse the same instance and callback.
            if (dailyBodyDataActivity.permissionRequester == null) {
                dailyBodyDataActivity.permissionRequester = new PermissionRequester(dailyBodyDataActivity, new PermissionCallback(dailyBodyDataActivity));
            }
            PermissionRequester requester = dailyBodyDataActivity.permissionRequester;
            if (requester != null) {
                requester.request();
            }
        }
    }
}
