/*
 * Coroutine body that builds an IapLottieCoroutine for the captured YGuideIapActivity with false
 * and null. It passes that coroutine to b on the object that Fc.g_2.f returns for the activity,
 * then completes with Unit without suspending. create copies the activity into a fresh instance
 * for each completion, and invoke calls create and runs the body directly.
 */
package guide;

import priritix.zero.fastingtracker.weightloss.page.start.YGuideIapActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.start.YGuideIapActivity$loadLottie$20", f = "YGuideIapActivity.kt", l = {}, m = "invokeSuspend")
public final class LoadLottieCoroutine extends SuspendLambda implements Function2 {
    public final YGuideIapActivity activity;

    public LoadLottieCoroutine(YGuideIapActivity activity, Continuation<? super LoadLottieCoroutine> completion) {
        // Arity 2 matches the scope and continuation pair that invoke accepts.
        super(2, (Continuation) completion);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LoadLottieCoroutine(this.activity, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadLottieCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown before any work starts.
        ResultKt.throwOnFailure(result);
        YGuideIapActivity activity = this.activity;
        int screenId = YGuideIapActivity.screenId;
        Fc.g_2.f(activity).b(new IapLottieCoroutine(activity, false, null));
        return Unit.INSTANCE;
    }
}
