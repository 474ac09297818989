/*
 * Resumable frame for the static FoodDefaultExecutor.stepUploadImage, with Object, Context and
 * DiaryEntry slots. invokeSuspend saves the incoming value, sets label's sign bit and calls
 * stepUploadImage through this$0 with this frame as the continuation.
 */
package app.food.coroutines;

import android.content.Context;

import app.model.DiaryEntry;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.utils.food.FoodDefaultExecutor", f = "FoodDefaultExecutor.kt", l = {419, 425, 432, 441, 449}, m = "stepUploadImage")
public final class StepUploadImageContinuation extends ContinuationImpl {
    public Object L$0;
    public Context L$1;
    public DiaryEntry L$2;
    public Object result;
    public int label;
    public final /* synthetic */ FoodDefaultExecutor this$0;

    public StepUploadImageContinuation(FoodDefaultExecutor executor, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = executor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FoodDefaultExecutor.stepUploadImage(this.this$0, null, null, this);
    }
}
