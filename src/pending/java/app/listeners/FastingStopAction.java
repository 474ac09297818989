/*
 * A dialog action for stopping a fast. When the fragment has an activity, it refreshes alarms and
 * widgets and cancels fasting through FastingManager. Then, with or without an activity, it
 * cancels the fragment's animator, clears the animationPending flag, and calls g0(false, false) on
 * the tips dialog if one is held. Any Exception is swallowed, so a failure partway through leaves
 * the later steps undone.
 */
package app.listeners;

import android.animation.ValueAnimator;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.dialog.SimpleDialogFragment2;
import app.repository.FastingManager;
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment5;
import db.AlarmHelper;
import widgets.WidgetHelper;

/**
 * Handles fasting stop action.
 */
public final class FastingStopAction implements SimpleDialogFragment2.ActionListener {

    private final ProcessingFragment5 fragment;

    public FastingStopAction(ProcessingFragment5 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAction() {
        ProcessingFragment5 fragment = this.fragment;
        try {
            FragmentActivity activity = fragment.getActivity();
            // A detached fragment has no activity. In that case the alarm, widget and fasting
            // updates are skipped, but the UI steps below still run.
            if (activity != null) {
                AlarmHelper.refresh(activity);
                WidgetHelper.refresh(activity);
                FastingManager.instances.get(activity).cancelFasting(activity, null, true);
            }

            ValueAnimator animator = fragment.animator;
            if (animator != null) {
                // Listeners are removed before cancel, so none of the animator's cancel or end
                // callbacks run.
                animator.removeAllListeners();
                animator.cancel();
            }
            fragment.animationPending = false;

            DialogFragment tipsDialog = fragment.tipsDialog;
            if (tipsDialog != null) {
                tipsDialog.g0(false, false);
            }

        } catch (Exception e) {
        }
    }
}
