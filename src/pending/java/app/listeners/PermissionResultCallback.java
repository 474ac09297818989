/*
 * A permission callback tied to a WidgetDispatchTask. When the whole request completes, it invokes
 * the task whatever the outcome. For each result it shows a short toast: on a grant it first calls
 * InstallDateHelper.update and shows one string resource, and on a denial it shows another.
 */
package app.listeners;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import app.permission.PermissionCallback;
import app.fasting.widget.WidgetDispatchTask;
import app.ui2.InsightConfig.InstallDateHelper;
import priritix.zero.fastingtracker.weightloss.R;

/**
 * Handles permission request results.
 */
public final class PermissionResultCallback implements PermissionCallback {

    private final WidgetDispatchTask callback;
    private final FragmentActivity activity;

    public PermissionResultCallback(WidgetDispatchTask callback, FragmentActivity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final void onRequestComplete(boolean allGranted) {
        // The task runs on completion regardless of allGranted.
        callback.invoke();
    }

    @Override
    public final void onResult(ArrayList permissions, boolean isGranted) {
        FragmentActivity activity = this.activity;
        if (isGranted) {
            InstallDateHelper.update(activity);
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(activity, activity.getString(R.string.appsflyer_no_storage_permission), 0).show();
        } else {
            Toast.makeText(activity, activity.getString(R.string.auth_error), 0).show();
        }
    }
}
