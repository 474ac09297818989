/*
 * Coroutine body that has FoodReminderScheduler reschedule all reminders for the reminder-settings
 * activity, in the usual Kotlin suspend-lambda state-machine form. State 0 issues the scheduler
 * call and state 1 is where it resumes if that call suspended. create gives each run a fresh
 * state-0 instance bound to the same activity, and invoke creates one and starts it.
 */
package app.galnevel;

import app.text.Strings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import priritix.zero.fastingtracker.weightloss.page.galnevel.FoodReminderSettingActivity;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.galnevel.FoodReminderSettingActivity$updateFoodMealTypeNotificationState$1", f = "FoodReminderSettingActivity.kt", l = {182}, m = "invokeSuspend")
public final class ReminderMealTypeCoroutine extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public final FoodReminderSettingActivity activity;
    // 0 before the scheduler call, 1 after it has been issued; any other value is rejected.
    public int state;

    public ReminderMealTypeCoroutine(FoodReminderSettingActivity activity, Continuation<? super ReminderMealTypeCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ReminderMealTypeCoroutine(activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ReminderMealTypeCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int currentState = state;
        if (currentState != 0) {
            if (currentState != 1) {
                // Reached only if invokeSuspend runs with a state other than 0 or 1.
                throw new IllegalStateException(Strings.decode("",
            ""));
            }
            // On resume, result carries the scheduler call's outcome; a failure is rethrown here,
            // and otherwise the coroutine completes.
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            FoodReminderScheduler scheduler = FoodReminderScheduler.instance;
            // Set before the call so that, if it suspends, the next invokeSuspend takes the state
            // 1 branch instead of calling the scheduler again.
            state = 1;
            // Returning the suspended marker pauses this coroutine; when the call finishes without
            // suspending, control falls through to return Unit at once.
            if (scheduler.rescheduleAllReminders(activity, this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
