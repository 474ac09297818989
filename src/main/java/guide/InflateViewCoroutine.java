/*
 * Inflates a layout resource inside a coroutine and returns the inflated View as the coroutine's
 * result. create builds a fresh instance carrying the same inflater and layout id for each new
 * completion. invoke calls create and runs invokeSuspend directly with Unit. invokeSuspend
 * finishes in one step, with no suspension point.
 */
package guide;

import android.view.LayoutInflater;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.start.GuideIntroActivity$getViewPagerItemView$2", f = "GuideIntroActivity.kt", l = {}, m = "invokeSuspend")
public final class InflateViewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LayoutInflater inflater;
    public final int layoutId;

    public InflateViewCoroutine(LayoutInflater inflater, int layoutId, Continuation<? super InflateViewCoroutine> completion) {
        // Arity 2 matches the scope and continuation pair that invoke accepts.
        super(2, (Continuation) completion);
        this.inflater = inflater;
        this.layoutId = layoutId;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new InflateViewCoroutine(this.inflater, this.layoutId, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((InflateViewCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the incoming result holds a failure, before any inflation happens.
        ResultKt.throwOnFailure(result);
        // With a null root the view comes back unattached, so the caller must add it to a parent.
        return this.inflater.inflate(this.layoutId, null);
    }
}
