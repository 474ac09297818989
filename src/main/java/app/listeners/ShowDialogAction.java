/*
 * Shows the start time picker only if the fragment can still show UI. The fragment must be added,
 * its view lifecycle at least RESUMED, the activity neither finishing nor destroyed, and the
 * parent fragment manager not state-saved. A Throwable from show() is recorded with Crashlytics
 * and not rethrown. invoke() always returns Unit, whether the dialog was shown or not.
 */
package app.listeners;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingScreenFragment;

import app.base.BaseDialog;
import app.dialog.StartTimePickerDialog;

public final class ShowDialogAction
        implements kotlin.jvm.functions.Function0 {
    public final ProcessingScreenFragment fragment;
    public final FragmentActivity activity;
    public final StartTimePickerDialog dialog;

    public ShowDialogAction(ProcessingScreenFragment fragment, FragmentActivity activity, StartTimePickerDialog dialog) {
        this.fragment = fragment; this.activity = activity; this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        BaseDialog dialog = this.dialog;
        Fragment fragment = this.fragment;
        if (fragment.isAdded()) {
            androidx.lifecycle.LifecycleOwner owner = fragment.getViewLifecycleOwner();
            if (owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                Activity activity = this.activity;
                // Showing after state is saved, or on a finishing activity, can throw, so this
                // guard comes before the try block.
                if (!activity.isFinishing() && !activity.isDestroyed() && !fragment.getParentFragmentManager().isStateSaved()) {
                    try {
                        dialog.show();
                    } catch (Throwable th) {
                        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(th);
                    }
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
