package app.galnevel;

import android.widget.EditText;

@Xc.f_2(c = "priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelAdjustGoalActvitiy$judgeEdtNeedSelAll$1", f = "GalneVelAdjustGoalActvitiy.kt", l = {}, m = "invokeSuspend")
public final class SelectAllCoroutine extends Xc.j_2
        implements ed.p_2 {
    public final EditText text;

    public SelectAllCoroutine(EditText editText, Vc.e_2<? super SelectAllCoroutine> continuation) {
        super(2, (Vc.e_2) continuation);
        this.text = editText;
    }

    @Override
    public final Vc.e_2<Qc.q_2> create(Object value, Vc.e_2<?> continuation) {
        return (Vc.e_2<Qc.q_2>) (Vc.e_2) new SelectAllCoroutine(text, (Vc.e_2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SelectAllCoroutine) (Object) create((od.H_2) scope, (Vc.e_2) continuation)).invokeSuspend(Qc.q_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Wc.a_2 suspended = Wc.a_2.COROUTINE_SUSPENDED;
        Qc.k_2.b(result);
        text.getText().replace(0, 1, text.getText().subSequence(0, 1), 0, 1);
        text.selectAll();
        return Qc.q_2.a;
    }
}
