/*
 * Resumable frame for CaloriesLoggedRepository.getCaloriesLoggedByDayNoWithIo. It has slots for an
 * Object, a Context, a ProgressModel, a long and a boolean, kept between suspensions next to
 * result and label. On resumption, invokeSuspend records the incoming value, sets the sign bit of
 * label and calls the method on this$0 again with null, 0L, false and itself.
 */
package app.food.coroutines;

import android.content.Context;

import app.model.ProgressModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.utils.food.CaloriesLoggedRepository", f = "CaloriesLoggedRepository.kt", l = {146, 154}, m = "getCaloriesLoggedByDayNoWithIo")
public final class CaloriesNoIoContinuation extends ContinuationImpl {
    public Object L$0;
    public Context L$1;
    public ProgressModel L$2;
    public long J$0;
    public boolean Z$0;
    public Object result;
    public int label;
    public final /* synthetic */ CaloriesLoggedRepository this$0;

    public CaloriesNoIoContinuation(CaloriesLoggedRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        CaloriesLoggedRepository repository = CaloriesLoggedRepository.instance;
        return this.this$0.getCaloriesLoggedByDayNoWithIo(null, 0L, false, this);
    }
}
