package priritix.zero.fastingtracker.weightloss.page.start;

import kotlin.ResultKt;

import t4.TrackingHelper;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

/** Runs off the main thread after the intro page's login line was tapped: logs the tap. */
public final class LoginClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final YGuideIntroActivity activity;

    public LoginClickCoroutine(YGuideIntroActivity yGuideIntroActivity, Continuation<? super LoginClickCoroutine> completion) {
        super(2, (Continuation) completion);
        this.activity = yGuideIntroActivity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LoginClickCoroutine(this.activity, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoginClickCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        TrackingHelper.Companion.getInstance(this.activity).track("intro_login");
        return Unit.INSTANCE;
    }
}
