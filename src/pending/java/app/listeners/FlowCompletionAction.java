package app.listeners;

import androidx.fragment.app.FragmentActivity;

import app.analytics.AnalyticsEvent;
import app.dialog.FastActionDialog;
import app.repository.FastingManager;

/**
 * Starts the processing flow when no time has been fasted yet, otherwise ends the current fast.
 */
public final class FlowCompletionAction implements FastActionDialog.Callback {
    public final FragmentActivity activity;
    public final FastingPageFragment host;

    public FlowCompletionAction(FastingPageFragment host, FragmentActivity activity) {
        this.activity = activity; this.host = host;
    }

    @Override
    public final void onConfirm() {
        FragmentActivity activity =
                this.activity;
        Da.a_2.c(activity);
        gc.a_2.c(activity);
        AnalyticsEvent.Companion events = AnalyticsEvent.Companion;
        AnalyticsEvent.Entry entry = AnalyticsEvent.Entry.FAST_ACTION;
        events.getClass();
        AnalyticsEvent.Companion.record(activity, entry);
        FastingManager.Companion instances = FastingManager.instances;
        if (instances.get(activity)
                .fastedMillis <= 0L) {
            this.host.showProcessingDialog();
        } else {
            instances.get(activity)
                    .endFasting(1, activity);
        }
    }
}
