/*
 * Holds a deferred action that returns Unit, and its constructor fixes which of two things it
 * does. Kind 0 shows a StartTimePickerDialog, but only if the processing fragment and its activity
 * can still show UI. Kind 1 launches a ShareCardJob coroutine in the share dialog's lifecycle
 * scope, passing it the card view and the activity. The fragment and target fields change type
 * with kind, and invoke() casts them to match.
 */
package app.listeners;

import android.app.Activity;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import app.base.BaseDialog;
import app.dialog.ShareCardDialogFragment;
import app.dialog.ShareCardJob;
import app.dialog.StartTimePickerDialog;
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment2;
import priritix.zero.fastingtracker.weightloss.views.ShareCardView;

public final class DialogShowAction implements kotlin.jvm.functions.Function0<Object> {
    // 0: show the start time dialog, otherwise launch the share card job
    public final int kind;
    /**
     * Holds a FastingProcessingFragment2 for kind 0 and a ShareCardDialogFragment for kind 1.
     */
    public final Fragment fragment;
    public final FragmentActivity activity;
    // the dialog or the share card view
    public final KeyEvent.Callback target;

    public DialogShowAction(FastingProcessingFragment2 fragment, FragmentActivity activity, StartTimePickerDialog dialog) {
        this.kind = 0; this.fragment = fragment; this.activity = activity;
        this.target = dialog;
    }

    public DialogShowAction(ShareCardDialogFragment dialogFragment, ShareCardView view, FragmentActivity activity) {
        this.kind = 1; this.fragment = dialogFragment; this.target = view;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Object obj;
        switch (kind) {
            case 0: {
                BaseDialog startTimePickerDialog = (StartTimePickerDialog) target;
                Fragment fragment =
                        (FastingProcessingFragment2) this.fragment;
                // Each guard must pass in order: the fragment is added, its view lifecycle is at
                // least RESUMED, the activity is alive, and the fragment manager has not saved
                // state. Otherwise the dialog is not shown.
                if (fragment.isAdded()) {
                    androidx.lifecycle.LifecycleOwner owner = fragment.getViewLifecycleOwner();
                    // This checks the fragment's view lifecycle, which can lag behind the
                    // fragment's own state.
                    if (owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                        Activity dialogActivity = activity;
                        // isStateSaved() is true after onSaveInstanceState, when fragment
                        // transactions are no longer allowed.
                        if (!dialogActivity.isFinishing() && !dialogActivity.isDestroyed() && !fragment.getParentFragmentManager().isStateSaved()) {
                            try {
                                startTimePickerDialog.show();
                            } catch (Throwable th) {
                                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(th);
                            }
                        }
                    }
                }
                obj = kotlin.Unit.INSTANCE;
                break;
            }
            default: {
                ShareCardDialogFragment dialogFragment =
                        (ShareCardDialogFragment) fragment;
                LifecycleCoroutineScopeImpl lifecycleScope =
                        (LifecycleCoroutineScopeImpl) androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(dialogFragment);
                FragmentActivity activity =
                        this.activity;
                ShareCardView view = (ShareCardView) target;
                // lifecycleScope is cancelled when the dialog fragment is destroyed, which stops
                // the job with it; CoroutineStart.DEFAULT schedules it at once.
                kotlinx.coroutines.BuildersKt.launch(lifecycleScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShareCardJob(view, dialogFragment, activity, null));
                obj = kotlin.Unit.INSTANCE;
                break;
            }
        }
        return obj;
    }
}
