/*
 * Resumable frame for FoodDefaultExecutor.updateFoodLogStatus. Beside result and label, it has
 * slots for the executor, a Context, a DiaryEntry, two Strings, a Pd.c_2 value, an int and two
 * booleans. invokeSuspend keeps the resumed value, sets label's sign bit and calls
 * updateFoodLogStatus on this$0 again with null, zero and false arguments and itself as
 * continuation.
 */
package app.food.coroutines;

import android.content.Context;

import app.model.DiaryEntry;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.utils.food.FoodDefaultExecutor", f = "FoodDefaultExecutor.kt", l = {737, 740, 760, 768, 769, 781, 787}, m = "updateFoodLogStatus")
public final class UpdateFoodLogStatusContinuation extends ContinuationImpl {
    public FoodDefaultExecutor L$0;
    public Context L$1;
    public DiaryEntry L$2;
    public String L$3;
    public Pd.c_2 L$4;
    public String L$5;
    public int I$0;
    public boolean Z$0;
    public boolean Z$1;
    public Object result;
    public int label;
    public final /* synthetic */ FoodDefaultExecutor this$0;

    public UpdateFoodLogStatusContinuation(FoodDefaultExecutor executor, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = executor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        FoodDefaultExecutor executor = FoodDefaultExecutor.instance;
        return this.this$0.updateFoodLogStatus(null, null, 0, null, false, false, this);
    }
}
