/*
 * Resumable frame for FoodDefaultExecutor.whileDelay, holding only result and label with no saved
 * locals. invokeSuspend records the resumed value, sets label's sign bit and calls whileDelay
 * again with 0L and itself as continuation.
 */
package app.food.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.utils.food.FoodDefaultExecutor", f = "FoodDefaultExecutor.kt", l = {489, 493}, m = "whileDelay")
public final class WhileDelayContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ FoodDefaultExecutor this$0;

    public WhileDelayContinuation(FoodDefaultExecutor executor, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = executor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FoodDefaultExecutor.whileDelay(this.this$0, 0L, this);
    }
}
