/*
 * Resumable frame for CalculateNutritional.getFoodNutritionalInfo, with CalculateNutritional,
 * Context and DiaryEntry slots alongside result and label. When resumed, invokeSuspend keeps the
 * incoming value, sets label's sign bit and calls getFoodNutritionalInfo on this$0 with this frame
 * as its continuation.
 */
package app.food.coroutines;

import android.content.Context;

import app.model.DiaryEntry;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.utils.food.CalculateNutritional", f = "CalculateNutritional.kt", l = 90, m = "getFoodNutritionalInfo")
public final class NutritionalInfoContinuation extends ContinuationImpl {
    public CalculateNutritional L$0;
    public Context L$1;
    public DiaryEntry L$2;
    public Object result;
    public int label;
    public final /* synthetic */ CalculateNutritional this$0;

    public NutritionalInfoContinuation(CalculateNutritional calculator, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = calculator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getFoodNutritionalInfo(null, null, this);
    }
}
