package app.fasting.widget;

import priritix.zero.fastingtracker.weightloss.widgets.WidgetSettingActivity;

import java.util.ArrayList;

import app.analytics.ColorPalette;
import app.ui2.InsightActivity;
import insight.InsightItem;

@Xc.f_2(c = "priritix.zero.fastingtracker.weightloss.widgets.WidgetSettingActivity$startInsightActivity$1$1", f = "WidgetSettingActivity.kt", l = {}, m = "invokeSuspend")
public final class InsightSheetLauncher extends Xc.j_2 implements ed.p_2 {
    public final InsightItem $insight;
    public final WidgetSettingActivity activity;

    public InsightSheetLauncher(WidgetSettingActivity widgetSettingActivity, InsightItem insightItem, Vc.e_2<? super InsightSheetLauncher> continuation) {
        super(2, (Vc.e_2) continuation);
        this.activity = widgetSettingActivity;
        this.$insight = insightItem;
    }

    @Override
    public final Vc.e_2<Qc.q_2> create(Object obj, Vc.e_2<?> continuation) {
        return (Vc.e_2) new InsightSheetLauncher(this.activity, this.$insight, (Vc.e_2) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Wc.a_2 coroutineSingletons = Wc.a_2.COROUTINE_SUSPENDED;
        Qc.k_2.b(obj);
        ArrayList arrayList = new ArrayList();
        arrayList.add(this.$insight);
        Qc.q_2 unit = Qc.q_2.a;
        InsightActivity.Companion.open(this.activity, arrayList, 0, ColorPalette.WIDGET_SETTING, false);
        return Qc.q_2.a;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((InsightSheetLauncher) (Object) create(scope, (Vc.e_2) continuation)).invokeSuspend(Qc.q_2.a);
    }
}
