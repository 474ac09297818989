/*
 * A resumable suspend block that lays out the bubbles of a StartFastingGuideHelper, waits 300 ms
 * and then shows the step given at construction. label records progress: 0 means not started, 1
 * means the delay has been entered, and any other value is refused. create makes a fresh copy per
 * run, so label starts at 0 every time.
 */
package guide;

import Qc.ResultKt;
import Qc.Unit;

import Vc.Continuation;

import Wc.CoroutineSingletons;

import Xc.DebugMetadata;
import Xc.SuspendLambda;

import app.text.Strings;

import ed.Function2;

import od.CoroutineScope;
import od.DelayKt;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.start.YGuideStartFastingSimpleHelper$onCreate$3$1", f = "YGuideStartFastingSimpleHelper.kt", l = 239, m = "invokeSuspend")
public final class StartFastingSimpleCoroutine extends SuspendLambda implements Function2 {
    public final StartFastingGuideHelper helper;
    public int label;
    public final int step;

    public StartFastingSimpleCoroutine(StartFastingGuideHelper startFastingGuideHelper, int i, Continuation<? super StartFastingSimpleCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.helper = startFastingGuideHelper;
        this.step = i;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StartFastingSimpleCoroutine(this.helper, this.step, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a new instance and drives it with Unit; the scope argument is only cast,
        // not stored.
        return ((StartFastingSimpleCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        StartFastingGuideHelper startFastingGuideHelper = this.helper;
        if (i != 0) {
            if (i != 1) {
                // Any label other than 0 or 1 means the block was resumed after it had finished,
                // which is refused.
                throw new IllegalStateException(Strings.decode("", ""));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            StartFastingGuideHelper.layoutBubbles(startFastingGuideHelper);
            // label is set before the delay so a resumed call skips the layout and goes straight
            // to showStep.
            this.label = 1;
            // COROUTINE_SUSPENDED tells the caller to return now; the block continues through
            // invokeSuspend once the 300 ms have passed.
            if (DelayKt.delay(300L, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        StartFastingGuideHelper.showStep(startFastingGuideHelper, this.step, 6);
        return Unit.INSTANCE;
    }
}
