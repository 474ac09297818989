package app.helpers;

import android.widget.Toast;

import priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity;

import ed.p_2;
import Vc.e_2;
import Qc.q_2;
import Qc.k_2;
import Wc.a_2;
import Xc.f_2;
import Xc.j_2;
import app.strings.Strings;

@f_2(c = "priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity$exportCloudRecipesXlsx$1$1", f = "DebugLanguageActivity.kt", l = {}, m = "invokeSuspend")
public final class ExportStartedToast extends j_2 implements p_2 {
    public final DebugLanguageActivity $activity;

    public ExportStartedToast(DebugLanguageActivity debugLanguageActivity, e_2<? super ExportStartedToast> continuation) {
        super(2, (e_2) continuation);
        this.$activity = debugLanguageActivity;
    }

    @Override
    public final e_2<q_2> create(Object obj, e_2<?> continuation) {
        return (e_2<q_2>) (e_2) new ExportStartedToast(this.$activity, (e_2) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ExportStartedToast) create(coroutineScope, (e_2) continuation)).invokeSuspend(q_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        k_2.b(obj);
        String str = Strings.decode("", "");
        Toast.makeText(this.$activity, str, 0).show();
        return q_2.a;
    }
}
