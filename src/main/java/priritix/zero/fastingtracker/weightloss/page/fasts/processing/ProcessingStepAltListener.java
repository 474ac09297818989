/*
 * Handles the dialog's action for a ProcessingFragment7 host. If the host has an activity, it
 * clears reminders and notifications and tells FastingManager to update. It then logs one or two
 * analytics events.
 */
package priritix.zero.fastingtracker.weightloss.page.fasts.processing;

import notifications.NotificationCleaner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.analytics.AnalyticsLogger2;

import reminders.ReminderCleaner;

import app.repository.FastingManager;

import app.dialog.SimpleDialogFragment2;

public final class ProcessingStepAltListener implements SimpleDialogFragment2.ActionListener {
    public final ProcessingFragment7 host;

    public ProcessingStepAltListener(ProcessingFragment7 processingFragment) {
        this.host = processingFragment;
    }

    @Override // app.dialog.SimpleDialogFragment2.ActionListener
    public final void onAction() {
        Fragment host = this.host;
        FragmentActivity activity = host.getActivity();
        if (activity != null) {
            ReminderCleaner.INSTANCE.clear(activity);
            NotificationCleaner.INSTANCE.clear(activity);
            FastingManager.Companion.getInstance(activity).update(activity);
        }
        // The activity is fetched again instead of reused, and each block checks it on its own. A
        // detached host skips both the clean-up and the logging.
        FragmentActivity activity2 = host.getActivity();
        if (activity2 != null) {
            ProcessingFragment.companion.getClass();
            // The second-end event is logged only when ProcessingFragment.skipVisibilityPrompt is
            // set. The first-end event is logged in every case where an activity is present.
            if (ProcessingFragment.skipVisibilityPrompt) {
                String lastPageType = AnalyticsLogger2.lastPageType;
                AnalyticsLogger2.EventLogger.trackWidgetFirstEndTwo(activity2);
            }
            String lastPageType2 = AnalyticsLogger2.lastPageType;
            AnalyticsLogger2.EventLogger.trackWidgetFirstEndOne(activity2);
        }
    }
}
