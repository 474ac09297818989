/*
 * A one-argument Kotlin callback that builds a WidgetDispatchTask of type 1 from the fragment, the
 * view and the host activity. On API levels above 28 it runs the task at once. On 28 and below it
 * first requests a permission and hands the task to a PermissionResultCallback. When the fragment
 * has no host activity nothing is done, and Unit.INSTANCE is returned in every case.
 */
package app.listeners;

import android.os.Build;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingBaseFragment;
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingBaseFragment.ProcessingViewHolder;
import app.permission.PermissionRequest;
import app.repository.Strings;
import app.fasting.widget.WidgetDispatchTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs the task directly on newer Android versions, otherwise requests a permission first.
 */
public final class StoragePermissionAction implements Function1 {

    private final ProcessingBaseFragment activity;
    private final View view;

    public StoragePermissionAction(ProcessingBaseFragment activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final Object invoke(Object p1) {
        View it = (View) p1;
        ProcessingViewHolder viewHolder = ProcessingBaseFragment.viewHolder;
        androidx.fragment.app.Fragment fragment = activity;

        FragmentActivity host = fragment.getActivity();
        // A detached fragment returns null from getActivity, and then no task is created.
        if (host != null) {
            WidgetDispatchTask task = new WidgetDispatchTask(fragment, view, host, 1);
            // SDK_INT above 28 means Android 10 or newer. For example, on API 29 the task runs
            // immediately, while on API 28 the permission request comes first.
            if (Build.VERSION.SDK_INT > 28) {
                task.invoke();
            } else {
                // The single resolved permission name is turned into a String array for the
                // request.
                String[] perms = (String[]) Rc.n_2.g(new String[]{Strings.resolve("", "")}).toArray(new String[0]);
                PermissionRequest request = new PermissionRequest(host);
                request.permissions(perms);
                // The callback receives this same task and invokes it when the request completes,
                // whether or not the permission was granted.
                request.start(new PermissionResultCallback(task, host));
            }
        }
        return Unit.INSTANCE;
    }
}
