/*
 * Resumable frame for CaloriesLoggedRepository.getFoodLoggedVoData, with three object slots and
 * four double slots for values carried across suspensions. invokeSuspend stores the value it is
 * resumed with, sets label's sign bit and calls getFoodLoggedVoData on this$0 again, passing
 * itself as the continuation.
 */
package app.food.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.utils.food.CaloriesLoggedRepository", f = "CaloriesLoggedRepository.kt", l = {176, 182, 199}, m = "getFoodLoggedVoData")
public final class FoodLoggedVoContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public double D$0;
    public double D$1;
    public double D$2;
    public double D$3;
    public Object result;
    public int label;
    public final /* synthetic */ CaloriesLoggedRepository this$0;

    public FoodLoggedVoContinuation(CaloriesLoggedRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        CaloriesLoggedRepository repository = CaloriesLoggedRepository.instance;
        return this.this$0.getFoodLoggedVoData(null, 0L, null, this);
    }
}
