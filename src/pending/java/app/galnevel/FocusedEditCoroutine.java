package app.galnevel;

import android.view.View;
import android.widget.EditText;

import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelAdjustGoalActvitiy;

@Xc.f_2(c = "priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelAdjustGoalActvitiy$setListener$1$1", f = "GalneVelAdjustGoalActvitiy.kt", l = {}, m = "invokeSuspend")
public final class FocusedEditCoroutine extends Xc.j_2
        implements ed.p_2 {
    public final GalneVelAdjustGoalActvitiy activity;

    public FocusedEditCoroutine(GalneVelAdjustGoalActvitiy activity, Vc.e_2<? super FocusedEditCoroutine> continuation) {
        super(2, (Vc.e_2) continuation);
        this.activity = activity;
    }

    @Override
    public final Vc.e_2<Qc.q_2> create(Object value, Vc.e_2<?> continuation) {
        return (Vc.e_2<Qc.q_2>) (Vc.e_2) new FocusedEditCoroutine(activity, (Vc.e_2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FocusedEditCoroutine) (Object) create((od.H_2) scope, (Vc.e_2) continuation)).invokeSuspend(Qc.q_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Wc.a_2 suspended = Wc.a_2.COROUTINE_SUSPENDED;
        Qc.k_2.b(result);
        GalneVelAdjustGoalActvitiy.GalneVelAdjustGoalCompanion companion = GalneVelAdjustGoalActvitiy.Companion;
        View currentFocus = activity.getWindow().getCurrentFocus();
        activity.handleFocusedEdit(currentFocus instanceof EditText ? (EditText) currentFocus : null);
        return Qc.q_2.a;
    }
}
