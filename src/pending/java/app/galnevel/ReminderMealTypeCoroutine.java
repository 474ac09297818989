package app.galnevel;

import app.text.Strings;

import priritix.zero.fastingtracker.weightloss.page.galnevel.FoodReminderSettingActivity;

@Xc.f_2(c = "priritix.zero.fastingtracker.weightloss.page.galnevel.FoodReminderSettingActivity$updateFoodMealTypeNotificationState$1", f = "FoodReminderSettingActivity.kt", l = {182}, m = "invokeSuspend")
public final class ReminderMealTypeCoroutine extends Xc.j_2
        implements ed.p_2 {
    public final FoodReminderSettingActivity activity;
    public int state;

    public ReminderMealTypeCoroutine(FoodReminderSettingActivity activity, Vc.e_2<? super ReminderMealTypeCoroutine> continuation) {
        super(2, (Vc.e_2) continuation);
        this.activity = activity;
    }

    @Override
    public final Vc.e_2<Qc.q_2> create(Object value, Vc.e_2<?> continuation) {
        return (Vc.e_2<Qc.q_2>) (Vc.e_2) new ReminderMealTypeCoroutine(activity, (Vc.e_2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ReminderMealTypeCoroutine) (Object) create((od.H_2) scope, (Vc.e_2) continuation)).invokeSuspend(Qc.q_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Wc.a_2 suspended = Wc.a_2.COROUTINE_SUSPENDED;
        int currentState = state;
        if (currentState != 0) {
            if (currentState != 1) {
                throw new IllegalStateException(Strings.decode("",
            ""));
            }
            Qc.k_2.b(result);
        } else {
            Qc.k_2.b(result);
            FoodReminderScheduler scheduler = FoodReminderScheduler.instance;
            state = 1;
            if (scheduler.rescheduleAllReminders(activity, this) == suspended) {
                return suspended;
            }
        }
        return Qc.q_2.a;
    }
}
