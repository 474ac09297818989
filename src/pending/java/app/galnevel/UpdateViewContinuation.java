/*
 * Coroutine body that fills the goal screen of GalneVelEditGoalNewActvitiy with calorie figures.
 * Its first pass boxes the activity's goalId into a Long and hands a CalorieStatsLoader, built
 * from the activity and that id, to an awaited call. On resume, or when the call returns at once,
 * it treats the value as a CalorieRangeHelper and writes four figures into the activity's text
 * views.
 */
package app.galnevel;

import android.widget.TextView;

import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelEditGoalNewActvitiy;

@Xc.f_2(c = "priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelEditGoalNewActvitiy$updateView$1", f = "GalneVelEditGoalNewActvitiy.kt", l = 159, m = "invokeSuspend")
public final class UpdateViewContinuation extends Xc.j_2 implements ed.p_2 {
    public final GalneVelEditGoalNewActvitiy activity;
    public int label;

    public UpdateViewContinuation(GalneVelEditGoalNewActvitiy galneVelEditGoalNewActvitiy, Vc.e_2<? super UpdateViewContinuation> continuation) {
        super(2, (Vc.e_2) continuation);
        this.activity = galneVelEditGoalNewActvitiy;
    }


    @Override
    public final Vc.e_2<Qc.q_2> create(Object obj, Vc.e_2<?> continuation) {
        // Each call produces a fresh instance bound to the same activity, so its label starts at
        // 0.
        return (Vc.e_2<Qc.q_2>) (Vc.e_2) new UpdateViewContinuation(activity, (Vc.e_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateViewContinuation) (Object) create((od.H_2) obj, (Vc.e_2) obj2)).invokeSuspend(Qc.q_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Wc.a_2 coroutineSingletons = Wc.a_2.COROUTINE_SUSPENDED;
        GalneVelEditGoalNewActvitiy galneVelEditGoalNewActvitiy = activity;
        if (label == 0) {
            Qc.k_2.b(obj);
            Long l = new Long(galneVelEditGoalNewActvitiy.goalId);
            // label moves to 1 before the awaited call, so a resumed run skips building the
            // loader.
            this.label = 1;
            obj = od.h_2.d(od.Y_2.b, new app.calories.CalorieStatsLoader(galneVelEditGoalNewActvitiy, l, null), this);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        else {
            // Any label other than 0 or 1 is an invalid state and throws IllegalStateException.
            if (label != 1) {
                throw new IllegalStateException(app.util.Strings.decode("", ""));
            }
            Qc.k_2.b(obj);
        }
        app.calories.CalorieRangeHelper calorieRangeHelper = (app.calories.CalorieRangeHelper) obj;
        // All four figures are computed before any view is written. The plain daily goal is shown
        // as is, while the Rounded1, Rounded0 and Rounded2 figures are each passed as the single
        // argument of one shared string resource. Android allows these TextView writes only on the
        // thread that created the views.
        String valueOf = String.valueOf(calorieRangeHelper.getDailyGoal(galneVelEditGoalNewActvitiy));
        String valueOf2 = String.valueOf(calorieRangeHelper.getDailyGoalRounded1(galneVelEditGoalNewActvitiy));
        String valueOf3 = String.valueOf(calorieRangeHelper.getDailyGoalRounded0(galneVelEditGoalNewActvitiy));
        String valueOf4 = String.valueOf(calorieRangeHelper.getDailyGoalRounded2(galneVelEditGoalNewActvitiy));
        ((TextView) galneVelEditGoalNewActvitiy.goalView.getValue()).setText(valueOf);
        ((TextView) galneVelEditGoalNewActvitiy.rounded1View.getValue()).setText(galneVelEditGoalNewActvitiy.getString(2131822413, new Object[]{valueOf2}));
        ((TextView) galneVelEditGoalNewActvitiy.rounded0View.getValue()).setText(galneVelEditGoalNewActvitiy.getString(2131822413, new Object[]{valueOf3}));
        ((TextView) galneVelEditGoalNewActvitiy.rounded2View.getValue()).setText(galneVelEditGoalNewActvitiy.getString(2131822413, new Object[]{valueOf4}));
        return Qc.q_2.a;
    }
}
