package app.helpers;

import android.widget.Toast;

import priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity;

import app.texture.KeyBuilder;
import ed.p_2;
import Vc.e_2;
import Qc.q_2;
import Qc.k_2;
import Wc.a_2;
import Xc.f_2;
import Xc.j_2;

@f_2(c = "priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity$exportCloudRecipesXlsx$1$3", f = "DebugLanguageActivity.kt", l = {}, m = "invokeSuspend")
public final class ExportErrorToast extends j_2 implements p_2 {
    public final DebugLanguageActivity $activity;
    public final Throwable $t;

    public ExportErrorToast(DebugLanguageActivity debugLanguageActivity, Throwable th, e_2<? super ExportErrorToast> continuation) {
        super(2, (e_2) continuation);
        this.$activity = debugLanguageActivity;
        this.$t = th;
    }

    @Override
    public final e_2<q_2> create(Object obj, e_2<?> continuation) {
        return (e_2<q_2>) (e_2) new ExportErrorToast(this.$activity, this.$t, (e_2) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ExportErrorToast) create(coroutineScope, (e_2) continuation)).invokeSuspend(q_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        k_2.b(obj);
        Toast.makeText(this.$activity, KeyBuilder.appendAndBuild("", "", this.$t.getMessage(), new StringBuilder()), 0).show();
        return q_2.a;
    }
}
