/*
 * A Kotlin no-argument callback that shows a start-time picker dialog only when four conditions
 * hold: the fragment is added, its view lifecycle is at least RESUMED, the activity is neither
 * finishing nor destroyed, and the parent fragment manager has not saved its state. If any
 * condition fails, the dialog is left unshown and the callback just returns Unit.INSTANCE. A
 * Throwable thrown by show() is reported to Firebase Crashlytics and does not propagate.
 */
package app.listeners;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import app.base.BaseDialog;
import app.dialog.StartTimePickerDialog;
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment6;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Shows the start time picker when the fragment's view is resumed and the activity is alive.
 */
public final class DialogShowAction2 implements Function0 {

    private final ProcessingFragment6 processor;
    private final FragmentActivity activity;
    private final StartTimePickerDialog dialog;

    public DialogShowAction2(ProcessingFragment6 processor, FragmentActivity activity, StartTimePickerDialog dialog) {
        this.processor = processor;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        BaseDialog dialog = this.dialog;
        Fragment fragment = this.processor;
        // getViewLifecycleOwner is reached only after isAdded passes. The view's lifecycle, not
        // the fragment's own, decides whether the dialog may appear.
        if (fragment.isAdded()) {
            androidx.lifecycle.LifecycleOwner owner = fragment.getViewLifecycleOwner();
            if (owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                Activity activity = this.activity;
                // isStateSaved is true after onSaveInstanceState, when fragment transactions are
                // no longer allowed. isFinishing and isDestroyed keep a window from being attached
                // to an activity that is going away.
                if (!activity.isFinishing() && !activity.isDestroyed() && !fragment.getParentFragmentManager().isStateSaved()) {
                    try {
                        dialog.show();
                    } catch (Throwable e) {
                        // On failure the dialog is simply not shown. The exception is recorded and
                        // swallowed, so the caller carries on.
                        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
