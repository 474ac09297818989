/*
 * Resumption frame for FoodReminderScheduler.rescheduleAllReminders. When resumed, it keeps the
 * delivered result and calls that method again with itself, so the method can carry on from the
 * stored label.
 */
package app.galnevel;

import android.content.Context;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.galnevel.FoodReminderHelper", f = "FoodReminderHelper.kt", l = 36, m = "updateReminder")
public final class UpdateReminderContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public Context context;
    public FoodReminderScheduler savedHelper;
    public final FoodReminderScheduler helper;

    public UpdateReminderContinuation(FoodReminderScheduler foodReminderSchedulerVar, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.helper = foodReminderSchedulerVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // result holds the value or failure delivered on resume, for the re-entered method to
        // read.
        this.result = obj;
        // Flag the continuation as resumed for the state machine
        this.label |= Integer.MIN_VALUE;
        return this.helper.rescheduleAllReminders(null, this);
    }
}
