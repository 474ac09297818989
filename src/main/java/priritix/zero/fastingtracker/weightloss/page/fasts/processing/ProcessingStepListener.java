/*
 * Handles the dialog's action when hosted by a FastingPageFragment. It runs the same steps as the
 * alt listener: with an attached activity, it clears reminders and notifications and updates
 * FastingManager, then logs analytics.
 */
package priritix.zero.fastingtracker.weightloss.page.fasts.processing;

import reminders.ReminderCleaner;

import notifications.NotificationCleaner;

import app.listeners.FastingPageFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.analytics.AnalyticsLogger2;

import app.repository.FastingManager;

import app.dialog.SimpleDialogFragment2;

public final class ProcessingStepListener implements SimpleDialogFragment2.ActionListener {
    public final FastingPageFragment fragment;

    public ProcessingStepListener(FastingPageFragment fastingPageFragment) {
        this.fragment = fastingPageFragment;
    }

    @Override // app.dialog.SimpleDialogFragment2.ActionListener
    public final void onAction() {
        Fragment fragment = this.fragment;
        FragmentActivity host = fragment.getActivity();
        if (host != null) {
            ReminderCleaner.INSTANCE.clear(host);
            NotificationCleaner.INSTANCE.clear(host);
            FastingManager.Companion.getInstance(host).update(host);
        }
        // The activity is read a second time, so the logging block runs only if the fragment is
        // still attached at that moment, whatever the first check found.
        FragmentActivity host2 = fragment.getActivity();
        if (host2 != null) {
            ProcessingFragment.companion.getClass();
            // When skipVisibilityPrompt is set, both end events are logged, second then first.
            // Otherwise only the first-end event is logged.
            if (ProcessingFragment.skipVisibilityPrompt) {
                String lastPageType = AnalyticsLogger2.lastPageType;
                AnalyticsLogger2.EventLogger.trackWidgetFirstEndTwo(host2);
            }
            String lastPageType2 = AnalyticsLogger2.lastPageType;
            AnalyticsLogger2.EventLogger.trackWidgetFirstEndOne(host2);
        }
    }
}
