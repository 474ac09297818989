/*
 * A resumable suspend block that lays out the bubbles of a YGuideStartFastingHelper, waits 300 ms
 * and then shows the step given at construction. label records progress: 0 means not started, 1
 * means the delay has been entered, and any other value is refused. create makes a fresh copy for
 * each run, so label starts at 0 every time.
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

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.start.YGuideStartFastingHelper$onCreate$3$1", f = "YGuideStartFastingHelper.kt", l = 224, m = "invokeSuspend")
public final class HelperDelayCoroutine extends SuspendLambda implements Function2 {
    public final YGuideStartFastingHelper helper;
    public int label;
    public final int step;

    public HelperDelayCoroutine(YGuideStartFastingHelper yGuideStartFastingHelper, int i, Continuation<? super HelperDelayCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.helper = yGuideStartFastingHelper;
        this.step = i;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new HelperDelayCoroutine(this.helper, this.step, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a new instance and drives it with Unit; the scope argument is only cast,
        // not stored.
        return ((HelperDelayCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        YGuideStartFastingHelper yGuideStartFastingHelper = this.helper;
        if (i != 0) {
            if (i != 1) {
                // Any label other than 0 or 1 means the block was resumed after it had finished,
                // which is refused.
                throw new IllegalStateException(Strings.decode("", ""));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            YGuideStartFastingHelper.layoutBubbles(yGuideStartFastingHelper);
            // label is set before the delay so that, if delay suspends, the resumed call skips the
            // layout and goes straight to showStep.
            this.label = 1;
            // COROUTINE_SUSPENDED tells the caller to return now; the block continues through
            // invokeSuspend once the 300 ms have passed.
            if (DelayKt.delay(300L, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        YGuideStartFastingHelper.showStep(yGuideStartFastingHelper, this.step, 6);
        return Unit.INSTANCE;
    }
}
