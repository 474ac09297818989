/*
 * Resumable frame for CaloriesLoggedRepository.getCaloriesLoggedByDailyCalendar, built on
 * ContinuationImpl. It has Context, HashMap, Iterator, Long and HashMap slots for values that must
 * outlive a suspension, next to result and label. When resumed, invokeSuspend records the value it
 * was given and calls the repository method again, passing itself as the continuation.
 */
package app.food.coroutines;

import android.content.Context;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.util.HashMap;
import java.util.Iterator;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.utils.food.CaloriesLoggedRepository", f = "CaloriesLoggedRepository.kt", l = 113, m = "getCaloriesLoggedByDailyCalendar")
public final class CaloriesByCalendarContinuation extends ContinuationImpl {
    public Context L$0;
    public HashMap L$1;
    public Iterator L$2;
    public Long L$3;
    public HashMap L$4;
    public Object result;
    public int label;
    public final /* synthetic */ CaloriesLoggedRepository this$0;

    public CaloriesByCalendarContinuation(CaloriesLoggedRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // This sets label's sign bit and keeps the state number in the lower bits, so the
        // re-entered method can tell a resumed frame from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getCaloriesLoggedByDailyCalendar(null, null, this);
    }
}
