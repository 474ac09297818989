/*
 * At splash, checks whether a red-point insight exists for the splash activity. If none does, it
 * resets StartPageHelper.redPointState to 0 and calls the preference store's putInt with 0 and
 * pi_icstr. It suspends once, in getRedPointInsight, and uses the state field to resume after it.
 */
package priritix.zero.fastingtracker.weightloss.page.start;

import app.model.InsightItem;

import app.ui2.PreferenceStore;

import u2.PlanConstants;

import app.text.Strings;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.List;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.start.GuideFastingInsightRedPointHelper$Companion$splashCheckShowRedPointInsight$1", f = "GuideFastingInsightRedPointHelper.kt", l = 87, m = "invokeSuspend")
public final class SplashRedPointInsightCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashActivity activity;
    /**
     * 0 before the lookup, 1 on resumption after it. Any other value throws.
     */
    public int state;

    public SplashRedPointInsightCoroutine(SplashActivity splashActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = splashActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SplashRedPointInsightCoroutine splashRedPointInsightCoroutine = new SplashRedPointInsightCoroutine(activity, continuation);
        return (Continuation<Unit>) (Continuation) splashRedPointInsightCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SplashRedPointInsightCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object insightResult;
        SplashActivity splashActivity = this.activity;
        switch (this.state) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the call so that a suspended lookup resumes into case 1 instead of
                // starting over.
                this.state = 1;
                insightResult = StartPageHelper.getRedPointInsight(splashActivity, this);
                if (insightResult == coroutine_suspended) {
                    return coroutine_suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                // The resumed argument is the lookup result. Any failure has already been
                // rethrown.
                insightResult = result;
                break;
            default:
                throw new IllegalStateException(Strings.decode("",
                        ""));
        }
        // When an insight is found, nothing happens here. Only the absent case changes state.
        if ((InsightItem) insightResult == null) {
            // The in-memory field and the preference store are reset together here.
            StartPageHelper.redPointState = 0;
            PreferenceStore preferenceStore = PreferenceStore.Companion.getInstance(splashActivity);
            List<String> list = PlanConstants.NAMES;
            preferenceStore.putInt(0, "pi_icstr");
        }
        return Unit.INSTANCE;
    }
}
