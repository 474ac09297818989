/*
 * Keeps the saved state of AppDatabase.getMealProgressInDay (a repository reference, a time and a
 * context) across a suspension. On resume, invokeSuspend stores the result, sets the top bit of
 * label and calls the method again with null, 0L and itself.
 */
package app.repository;

import android.content.Context;

@Xc.f_2(c = "priritix.zero.fastingtracker.weightloss.data.repository.FoodAIRepository", f = "FoodAIRepository.kt", l = {814, 814}, m = "getMealProgressInDay")
public final class FoodMealProgressInDayContinuation extends Xc.d_2{

    public AppDatabase repository;
    public long timeMillis;
    public Object result;
    public Context context;
    public int label;
    public final AppDatabase owner;

    public FoodMealProgressInDayContinuation(AppDatabase appdatabase, Xc.d_2 continuation ){
        super(continuation);
        owner = appdatabase;
    }

    @Override
    public final Object invokeSuspend(Object obj){
        result = obj;
        label = label | 0x80000000;
        return owner.getMealProgressInDay(null, 0L, this);
    }
}
