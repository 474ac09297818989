/*
 * Resumable frame for the static FoodDefaultExecutor.stepPushResult, with Object, Context and
 * DiaryEntry slots and two boolean slots. invokeSuspend records the incoming value, sets label's
 * sign bit and calls stepPushResult with this$0, null arguments, two false flags and itself as
 * continuation.
 */
package app.food.coroutines;

import android.content.Context;

import app.model.DiaryEntry;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.utils.food.FoodDefaultExecutor", f = "FoodDefaultExecutor.kt", l = {462, 465, 469, 481}, m = "stepPushResult")
public final class StepPushResultContinuation extends ContinuationImpl {
    public Object L$0;
    public Context L$1;
    public DiaryEntry L$2;
    public boolean Z$0;
    public boolean Z$1;
    public Object result;
    public int label;
    public final /* synthetic */ FoodDefaultExecutor this$0;

    public StepPushResultContinuation(FoodDefaultExecutor executor, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = executor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FoodDefaultExecutor.stepPushResult(this.this$0, null, null, false, false, this);
    }
}
