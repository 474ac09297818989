package app.galnevel;

public final class BreakfastTimeListener implements app.dialog.TimePickerDialog.OnTimeSetListener {
    public final priritix.zero.fastingtracker.weightloss.page.galnevel.FoodReminderSettingActivity activity;

    public BreakfastTimeListener(priritix.zero.fastingtracker.weightloss.page.galnevel.FoodReminderSettingActivity foodremindersettingactivity) {
        this.activity = foodremindersettingactivity;
    }

    @Override // app.dialog.TimePickerDialog.OnTimeSetListener
    public final void onTimeSet(int i, int i2) {
        priritix.zero.fastingtracker.weightloss.page.galnevel.FoodReminderSettingActivity foodremindersettingactivity = this.activity;
        foodremindersettingactivity.breakfastHour = i;
        foodremindersettingactivity.breakfastMinute = i2;
        priritix.zero.fastingtracker.weightloss.page.galnevel.FoodReminderSettingActivity.saveTimeSettings(foodremindersettingactivity);
        foodremindersettingactivity.updateTimeLabels();
        od.h_2.b(Fc.g_2.f(foodremindersettingactivity), od.Y_2.b, new BreakfastTimeContinuation(foodremindersettingactivity, null), 2);
    }

    @Xc.f_2(c = "priritix.zero.fastingtracker.weightloss.page.galnevel.FoodReminderSettingActivity$onBreakfastTimeClick$1$onStartFastingTimeSelected$1", f = "FoodReminderSettingActivity.kt", l = 264, m = "invokeSuspend")
    public static final class BreakfastTimeContinuation extends Xc.j_2 implements ed.p_2 {
        public final priritix.zero.fastingtracker.weightloss.page.galnevel.FoodReminderSettingActivity activity;
        public int label;

        public BreakfastTimeContinuation(priritix.zero.fastingtracker.weightloss.page.galnevel.FoodReminderSettingActivity foodremindersettingactivity, Vc.e_2<? super BreakfastTimeContinuation> continuation2) {
            super(2, (Vc.e_2) continuation2);
            this.activity = foodremindersettingactivity;
        }

        @Override
        public final Vc.e_2<Qc.q_2> create(Object obj, Vc.e_2<?> continuation2) {
            return (Vc.e_2<Qc.q_2>) (Vc.e_2) new BreakfastTimeContinuation(this.activity, (Vc.e_2) continuation2);
        }

        @Override // ed.p_2
        public final Object invoke(Object obj, Object obj2) {
            return ((BreakfastTimeContinuation) (Object) create((od.H_2) obj, (Vc.e_2) obj2)).invokeSuspend(Qc.q_2.a);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            Wc.a_2 coroutineSingletons = Wc.a_2.COROUTINE_SUSPENDED;
            int i = this.label;
            if (i == 0) {
                Qc.k_2.b(obj);
                FoodReminderScheduler foodReminderScheduler = FoodReminderScheduler.instance;
                this.label = 1;
                if (foodReminderScheduler.rescheduleAllReminders(this.activity, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } else if (i != 1) {
                throw new IllegalStateException(app.util.Strings.decode("", ""));
            } else {
                Qc.k_2.b(obj);
            }
            return Qc.q_2.a;
        }
    }
}
