/*
 * Resumable frame for the static CaloriesLoggedRepository.getCaloriesLoggedByDayForWidgetNoWithIo,
 * with two long slots plus result and label. invokeSuspend stores the resumed value, sets label's
 * sign bit and re-enters the method through this$0 with null, 0L and this frame as continuation.
 */
package app.food.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.utils.food.CaloriesLoggedRepository", f = "CaloriesLoggedRepository.kt", l = 134, m = "getCaloriesLoggedByDayForWidgetNoWithIo")
public final class CaloriesByDayWidgetNoIoContinuation extends ContinuationImpl {
    public long J$0;
    public long J$1;
    public Object result;
    public int label;
    public final /* synthetic */ CaloriesLoggedRepository this$0;

    public CaloriesByDayWidgetNoIoContinuation(CaloriesLoggedRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CaloriesLoggedRepository.getCaloriesLoggedByDayForWidgetNoWithIo(this.this$0, null, 0L, this);
    }
}
