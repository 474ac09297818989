/*
 * A Kotlin no-argument callback that branches on the taskType fixed at construction. Type 0 posts
 * a notification through ReminderSender.SenderActions. Any other value logs an action event
 * through EventLogger. Both texts come from Strings.resolve, and both branches return
 * Unit.INSTANCE.
 */
package app.listeners;

import androidx.fragment.app.FragmentActivity;

import app.analytics.AnalyticsLogger2;
import app.analytics.AnalyticsLogger2.EventLogger;
import app.analytics.ReminderSender;
import app.text.Strings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sends one of two events for the given activity, selected by the task type.
 */
public final class LazyFragmentAction implements Function0 {

    private final int taskType;
    private final FragmentActivity activity;

    public LazyFragmentAction(FragmentActivity activity, int taskType) {
        this.taskType = taskType;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        FragmentActivity activity = this.activity;
        // Only 0 has its own case. Every other taskType, negatives included, takes the
        // event-logging branch.
        switch (taskType) {
            case 0:
                ReminderSender.SenderActions.INSTANCE.postNotification(activity, Strings.resolve("", ""));
                return Unit.INSTANCE;
            default:
                String lastPageType = AnalyticsLogger2.lastPageType;
                String suffix = Strings.resolve("", "");
                EventLogger.logActionEvent(activity, suffix);
                return Unit.INSTANCE;
        }
    }
}
