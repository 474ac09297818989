/*
 * A coroutine body that opens an insight article screen from the widget settings activity, showing
 * exactly one insight. create builds a fresh instance carrying the same activity and insight,
 * bound to the supplied continuation, and invoke creates one and runs it straight away.
 * invokeSuspend never suspends, so a single call always runs to completion and returns Unit.
 */
package app.fasting.widget;

import priritix.zero.fastingtracker.weightloss.widgets.WidgetSettingActivity;

import java.util.ArrayList;

import app.analytics.ColorPalette;
import app.ui2.InsightFeedbackTracker;
import app.model.InsightItem;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.widgets.WidgetSettingActivity$startInsightActivity$1$1", f = "WidgetSettingActivity.kt", l = {}, m = "invokeSuspend")
public final class InsightSheetLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InsightItem $insight;
    public final WidgetSettingActivity activity;

    public InsightSheetLauncher(WidgetSettingActivity widgetSettingActivity, InsightItem insightItem, Continuation<? super InsightSheetLauncher> continuation) {
        super(2, (Continuation) continuation);
        this.activity = widgetSettingActivity;
        this.$insight = insightItem;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new InsightSheetLauncher(this.activity, this.$insight, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any failure handed in as the resume value is rethrown before the screen is opened.
        ResultKt.throwOnFailure(obj);
        // The opener takes a list plus a start index, so the single insight is put in a new
        // one-element list and index 0 selects it.
        ArrayList arrayList = new ArrayList();
        arrayList.add(this.$insight);
        Unit unit = Unit.INSTANCE;
        InsightFeedbackTracker.ArticleLauncher.open(this.activity, arrayList, 0, ColorPalette.WIDGET_SETTING, false);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope argument reaches create but is not kept by the new instance; only the
        // continuation is used.
        return ((InsightSheetLauncher) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
