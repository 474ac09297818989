/*
 * A coroutine body bound to one GuideIntroActivity: when run, it calls
 * WaterActivity.Companion.start with that activity and returns Unit. The create and invoke entry
 * points each build a fresh instance carrying the same activity, so every launch gets its own
 * continuation state.
 */
package priritix.zero.fastingtracker.weightloss.page.start;

import priritix.zero.fastingtracker.weightloss.page.water.WaterActivity;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.start.GuideIntroActivity$initData$1", f = "GuideIntroActivity.kt", l = {}, m = "invokeSuspend")
public final class GuideIntroActivity$d extends SuspendLambda implements Function2<Object, Object, Object> {
        public GuideIntroActivity$d(GuideIntroActivity guideIntroActivity, Continuation<? super GuideIntroActivity$d> continuation) {
            // Arity 2 matches the two-argument Function2 contract.
            super(2, (Continuation) continuation);
            activity = guideIntroActivity;
        }

  public final GuideIntroActivity activity;

        @Override
        public final Object invokeSuspend(Object result) {
            // Rethrows if the resumed result holds a failure, so WaterActivity.Companion.start is
            // not called after an error.
            ResultKt.throwOnFailure(result);
            WaterActivity.Companion.start(0, 0L, activity);
            return Unit.INSTANCE;
        }




        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            // The first argument is ignored; only the captured activity carries over.
            return (Continuation<Unit>) (Continuation) new GuideIntroActivity$d(activity, (Continuation) continuation);
        }



        @Override
        public Object invoke(Object scope, Object continuation) {
            // The scope argument is unused, and the new instance runs its body at once with Unit
            // as the incoming result.
            return (new GuideIntroActivity$d(activity, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }
