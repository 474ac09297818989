package app.galnevel;

public final class LunchTimeListener implements app.dialog.TimePickerDialog.OnTimeSetListener {
    public final priritix.zero.fastingtracker.weightloss.page.galnevel.FoodReminderSettingActivity activity;

    public LunchTimeListener(priritix.zero.fastingtracker.weightloss.page.galnevel.FoodReminderSettingActivity foodremindersettingactivity) {
        this.activity = foodremindersettingactivity;
    }

    @Override // app.dialog.TimePickerDialog.OnTimeSetListener
    public final void onTimeSet(int i, int i2) {
        priritix.zero.fastingtracker.weightloss.page.galnevel.FoodReminderSettingActivity foodremindersettingactivity = this.activity;
        foodremindersettingactivity.lunchHour = i;
        foodremindersettingactivity.lunchMinute = i2;
        priritix.zero.fastingtracker.weightloss.page.galnevel.FoodReminderSettingActivity.saveTimeSettings(foodremindersettingactivity);
        foodremindersettingactivity.updateTimeLabels();
        od.h_2.b(Fc.g_2.f(foodremindersettingactivity), od.Y_2.b, new LunchTimeContinuation(foodremindersettingactivity, null), 2);
    }

    @Xc.f_2(c = "priritix.zero.fastingtracker.weightloss.page.galnevel.FoodReminderSettingActivity$onLunchTimeClick$1$onStartFastingTimeSelected$1", f = "FoodReminderSettingActivity.kt", l = 279, m = "invokeSuspend")
    public static final class LunchTimeContinuation extends Xc.j_2 implements ed.p_2 {
        public final priritix.zero.fastingtracker.weightloss.page.galnevel.FoodReminderSettingActivity activity;
        public int label;

        public LunchTimeContinuation(priritix.zero.fastingtracker.weightloss.page.galnevel.FoodReminderSettingActivity foodremindersettingactivity, Vc.e_2<? super LunchTimeContinuation> continuation2) {
            super(2, (Vc.e_2) continuation2);
            this.activity = foodremindersettingactivity;
        }

        @Override
        public final Vc.e_2<Qc.q_2> create(Object obj, Vc.e_2<?> continuation2) {
            return (Vc.e_2<Qc.q_2>) (Vc.e_2) new LunchTimeContinuation(this.activity, (Vc.e_2) continuation2);
        }

        @Override // ed.p_2
        public final Object invoke(Object obj, Object obj2) {
            return ((LunchTimeContinuation) (Object) create((od.H_2) obj, (Vc.e_2) obj2)).invokeSuspend(Qc.q_2.a);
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
