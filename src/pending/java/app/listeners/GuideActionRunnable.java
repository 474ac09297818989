/*
 * A Runnable whose work is chosen by taskType: 0 sends one of two events for a
 * FastingProcessingFragment, depending on premium state; 1 stops and restarts tracking on a
 * ProcessingFragment5; any other value hides the guide's progress UI, logs a debug event and shows
 * a toast. target and argument are cast per branch, so callers must match them to the type. Both
 * fragment branches check the fragment's state first, and do nothing when those checks fail.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment;
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment5;
import priritix.zero.fastingtracker.weightloss.page.start.GuideIntroActivity;
import androidx.fragment.app.FragmentActivity;

import app.analytics.AnalyticsLogger2;
import app.analytics.AnalyticsLogger2.EventLogger;
import app.analytics.EventTracker2;
import app.repository.FastingManager;
import app.repository.Strings;

/**
 * Runs one of several deferred actions selected by the task type.
 */
public final class GuideActionRunnable implements Runnable {

    private final int taskType; // 0 = FastingProcessingFragment, 1 = ProcessingFragment5, other = GuideIntroActivity
    private final Object target;
    private final Object argument;

    public GuideActionRunnable(int taskType, Object target, Object argument) {
        this.taskType = taskType;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        Object target = this.target;
        Object argument = this.argument;
        switch (taskType) {
            case 0: {
                FastingProcessingFragment fragment = (FastingProcessingFragment) target;
                // Nothing is sent unless all three checks pass.
                if (fragment.X && fragment.B() && fragment.J_3) {
                    FastingManager.InstanceHolder holder = FastingManager.instances;
                    FragmentActivity context = (FragmentActivity) argument;
                    // The premium state only picks which resolved event name is sent. Exactly one
                    // event is sent in either case.
                    boolean isPremium = holder.get(context).premiumState.isActive();
                    EventTracker2.Dispatcher dispatcher = EventTracker2.dispatcher;
                    if (isPremium) {
                        String simple = Strings.resolve("", "");
                        dispatcher.sendEvent(context, simple);
                    } else {
                        String simple = Strings.resolve("", "");
                        dispatcher.sendEvent(context, simple);
                    }
                }
                break;
            }
            case 1: {
                ProcessingFragment5 fragment = (ProcessingFragment5) target;
                if (fragment.B() && fragment.A() && fragment.resumed) {
                    FragmentActivity activity = (FragmentActivity) argument;
                    // Stop comes before start, so any running tracking is ended before tracking is
                    // started again with the same activity.
                    fragment.stopTracking(activity, true);
                    fragment.startTracking(activity);
                }
                break;
            }
            default: {
                int step = GuideIntroActivity.currentStep;
                GuideIntroActivity activity = (GuideIntroActivity) target;
                activity.hideProgress();
                ConstraintLayout cl = (ConstraintLayout) activity.progressLayout.getValue();
                // INVISIBLE hides the layout but, unlike GONE, keeps the space it takes up.
                cl.setVisibility(View.INVISIBLE);
                String lastPageType = AnalyticsLogger2.lastPageType;
                // The string argument is appended to the resolved prefix, so the debug event
                // carries the caller's text.
                EventLogger.logDebugEvent(activity, Strings.resolve("", "") + ((String) argument));
                // A duration of 1 is Toast.LENGTH_LONG.
                Toast.makeText(activity, activity.getString(R.string.GuideTestDevice), 1).show();
                break;
            }
        }
    }
}
