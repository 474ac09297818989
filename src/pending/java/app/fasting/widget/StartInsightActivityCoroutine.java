package app.fasting.widget;

import priritix.zero.fastingtracker.weightloss.widgets.WidgetSettingActivity;

import insight.InsightItem;
import strings.StringDecoder;

@Xc.f_2(c = "priritix.zero.fastingtracker.weightloss.widgets.WidgetSettingActivity$startInsightActivity$1", f = "WidgetSettingActivity.kt", l = {392}, m = "invokeSuspend")
public final class StartInsightActivityCoroutine extends Xc.j_2 implements ed.p_2 {
    public final InsightItem $insight;
    public int label;
    public final WidgetSettingActivity activity;

    public StartInsightActivityCoroutine(WidgetSettingActivity widgetSettingActivity, InsightItem insightItem, Vc.e_2<? super StartInsightActivityCoroutine> continuation) {
        super(2, (Vc.e_2) continuation);
        this.activity = widgetSettingActivity;
        this.$insight = insightItem;
    }

    @Override
    public final Vc.e_2<Qc.q_2> create(Object obj, Vc.e_2<?> continuation) {
        return (Vc.e_2) new StartInsightActivityCoroutine(this.activity, this.$insight, (Vc.e_2) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Wc.a_2 coroutineSingletons = Wc.a_2.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode("", ""));
            }
            Qc.k_2.b(obj);
        } else {
            Qc.k_2.b(obj);
            vd.c_2 dispatcher = od.Y_2.a;
            pd.g_2 mainContext = td.t_2.a;
            InsightSheetLauncher insightSheetLauncher = new InsightSheetLauncher(this.activity, this.$insight, null);
            this.label = 1;
            if (od.h_2.d(mainContext, insightSheetLauncher, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Qc.q_2.a;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StartInsightActivityCoroutine) (Object) create(scope, (Vc.e_2) continuation)).invokeSuspend(Qc.q_2.a);
    }
}
