/*
 * Sends END_FAST to analytics before choosing a branch, so the event is logged even when it only
 * opens the processing dialog.
 */
package app.listeners;

import androidx.fragment.app.FragmentActivity;

import app.analytics.AnalyticsHelper;
import app.dialog.FastingInfoDialog;
import app.repository.FastingManager;

/**
 * Starts the processing flow when no time has been fasted yet, otherwise ends the current fast.
 */
public final class FlowCompletionAction implements FastingInfoDialog.Callback {
    public final FragmentActivity activity;
    public final FastingPageFragment host;

    public FlowCompletionAction(FastingPageFragment host, FragmentActivity activity) {
        this.activity = activity; this.host = host;
    }

    @Override
    public final void run() {
        FragmentActivity activity =
                this.activity;
        AnalyticsHelper.prepare(activity);
        AnalyticsHelper.prepare(activity);
        AnalyticsHelper.AnalyticsTracker events = AnalyticsHelper.tracker;
        AnalyticsHelper.Event entry = AnalyticsHelper.Event.END_FAST;
        events.getClass();
        AnalyticsHelper.AnalyticsTracker.track(activity, entry);
        FastingManager.Companion instances = FastingManager.instances;
        // The check is "at most zero", so a negative fasted time also opens the processing dialog
        // instead of ending a fast.
        if (instances.get(activity)
                .getFastedMillis() <= 0L) {
            this.host.showProcessingDialog();
        } else {
            // The FastingManager is looked up again for the same activity, and 1 is passed
            // unchanged to endFasting.
            instances.get(activity)
                    .endFasting(1, activity);
        }
    }
}
