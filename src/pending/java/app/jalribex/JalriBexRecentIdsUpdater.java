/*
 * Outer suspending task for refreshing recent food ids. It runs a new JalriBexRecentIdsSaver for
 * the same helper inside withContext with Dispatchers.b and returns Unit once that block finishes.
 * invokeSuspend has two states: label 0 starts withContext and returns the suspended marker if it
 * suspends, and label 1 resumes after the saver completes.
 */
package app.jalribex;

import app.text.Strings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexSearchHelper$updateRecentFoodIdSet$1", f = "JalriBexSearchHelper.kt", l = {53}, m = "invokeSuspend")
public final class JalriBexRecentIdsUpdater extends SuspendLambda implements Function2 {
    public int label;
    public final JalriBexSearchHelper this$0;

    public JalriBexRecentIdsUpdater(JalriBexSearchHelper jalriBexSearchHelper, Continuation<? super JalriBexRecentIdsUpdater> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = jalriBexSearchHelper;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new JalriBexRecentIdsUpdater(this.this$0, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((JalriBexRecentIdsUpdater) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(Strings.decode("",
                        ""));
            }
            // A failure that escapes the saver is rethrown here on resume.
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            vd.b_2 coroutineDispatcher = Dispatchers.b;
            // The saver is built with a null continuation. withContext calls create on it with its
            // own continuation when it starts the block.
            JalriBexRecentIdsSaver jalriBexRecentIdsSaver = new JalriBexRecentIdsSaver(this.this$0, null);
            // The label moves to 1 before the call, so a resume lands in the branch that only
            // checks for failure.
            this.label = 1;
            if (BuildersKt.withContext(coroutineDispatcher, jalriBexRecentIdsSaver, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }
}
