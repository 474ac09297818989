/*
 * Receives the hour and minute picked in a time picker for the breakfast reminder, writes them
 * into FoodReminderSettingActivity, saves them and refreshes the on-screen labels. It then
 * launches BreakfastTimeContinuation on the activity's lifecycle scope with the IO dispatcher.
 * That coroutine asks FoodReminderScheduler to reschedule every reminder for the activity. The
 * listener and the coroutine share only the activity passed to the constructor.
 */
package app.galnevel;

public final class BreakfastTimeListener implements app.dialog.TimePickerDialog.OnTimeSetListener {
    public final priritix.zero.fastingtracker.weightloss.page.galnevel.FoodReminderSettingActivity activity;

    public BreakfastTimeListener(priritix.zero.fastingtracker.weightloss.page.galnevel.FoodReminderSettingActivity foodremindersettingactivity) {
        this.activity = foodremindersettingactivity;
    }

    @Override // app.dialog.TimePickerDialog.OnTimeSetListener
    public final void onTimeSet(int i, int i2) {
        priritix.zero.fastingtracker.weightloss.page.galnevel.FoodReminderSettingActivity foodremindersettingactivity = this.activity;
        foodremindersettingactivity.setBreakfastHour(i);
        foodremindersettingactivity.setBreakfastMinute(i2);
        // Settings are saved before the coroutine is launched, so they are already persisted when
        // rescheduling starts.
        priritix.zero.fastingtracker.weightloss.page.galnevel.FoodReminderSettingActivity.saveTimeSettings(foodremindersettingactivity);
        foodremindersettingactivity.updateTimeLabels();
        // On the lifecycle scope the rescheduling is cancelled if the activity is destroyed, and
        // Dispatchers.IO keeps it off the main thread. launch returns at once, so onTimeSet does
        // not wait for the reminders.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(foodremindersettingactivity), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new BreakfastTimeContinuation(foodremindersettingactivity, null));
    }

    @kotlin.coroutines.jvm.internal.DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.galnevel.FoodReminderSettingActivity$onBreakfastTimeClick$1$onStartFastingTimeSelected$1", f = "FoodReminderSettingActivity.kt", l = 264, m = "invokeSuspend")
    public static final class BreakfastTimeContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
        public final priritix.zero.fastingtracker.weightloss.page.galnevel.FoodReminderSettingActivity activity;
        public int label;

        public BreakfastTimeContinuation(priritix.zero.fastingtracker.weightloss.page.galnevel.FoodReminderSettingActivity foodremindersettingactivity, kotlin.coroutines.Continuation<? super BreakfastTimeContinuation> continuation2) {
            super(2, (kotlin.coroutines.Continuation) continuation2);
            this.activity = foodremindersettingactivity;
        }

        @Override
        public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation2) {
            // Each call builds a fresh instance bound to the same activity, so every run starts
            // with its own label at 0.
            return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new BreakfastTimeContinuation(this.activity, (kotlin.coroutines.Continuation) continuation2);
        }

        @Override // ed.p_2
        public final Object invoke(Object obj, Object obj2) {
            // This is the entry used by launch: it builds a new instance for the given
            // continuation and starts it with Unit as the initial result.
            return ((BreakfastTimeContinuation) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            Object coroutineSingletons = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int i = this.label;
            if (i == 0) {
                kotlin.ResultKt.throwOnFailure(obj);
                FoodReminderScheduler foodReminderScheduler = FoodReminderScheduler.instance;
                // label is set to 1 before the call so that, if rescheduling suspends, the resumed
                // invocation enters the branch that only checks the result.
                this.label = 1;
                if (foodReminderScheduler.rescheduleAllReminders(this.activity, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } else if (i != 1) {
                throw new IllegalStateException(app.text.Strings.decode("", ""));
            } else {
                // On resume, obj carries the outcome of rescheduleAllReminders, and throwOnFailure
                // rethrows its exception if it failed.
                kotlin.ResultKt.throwOnFailure(obj);
            }
            return kotlin.Unit.INSTANCE;
        }
    }
}
