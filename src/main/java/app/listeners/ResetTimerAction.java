/*
 * Sets the activity's FastingManager deferred-until time to 0, then refreshes the fragment's page.
 * The order matters: the refresh must read the value that was just cleared. The action always
 * returns Unit.
 */
package app.listeners;

import androidx.fragment.app.FragmentActivity;

import app.repository.FastingManager;
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingScreenFragment;

public final class ResetTimerAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final FragmentActivity activity;
    public final ProcessingScreenFragment fragment;

    public ResetTimerAction(FragmentActivity activity, ProcessingScreenFragment fragment) {
        this.activity = activity; this.fragment = fragment;
    }

    @Override
    public final kotlin.Unit invoke() {
        FastingManager.Companion instances = FastingManager.instances;
        FragmentActivity activity = this.activity;
        instances.get(activity).updateDeferredUntil(activity, 0L);
        // Runs after the update so the page shows the cleared deferral rather than the old one.
        this.fragment.refreshPage();
        return kotlin.Unit.INSTANCE;
    }
}
