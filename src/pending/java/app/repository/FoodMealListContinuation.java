/*
 * Keeps the saved state of the meal-progress computation (meal entry, meal list, context, result
 * and label) across a suspension. invokeSuspend stores the resume value, sets the top bit of label
 * and calls AppDatabase.computeMealProgressInDay again with null and 0 arguments and itself.
 */
package app.repository;

import android.content.Context;

import java.util.List;

@Xc.f_2(c = "priritix.zero.fastingtracker.weightloss.data.repository.FoodAIRepository", f = "FoodAIRepository.kt", l = 820, m = "getMealProgressInDay")
public final class FoodMealListContinuation extends Xc.d_2{

    public AppDatabase.MealEntry mealEntry;
    public List mealList;
    public Object result;
    public Context context;
    public int label;
    public final AppDatabase repositoryInstance;

    public FoodMealListContinuation(AppDatabase repositoryInstance, Xc.d_2 continuation){
        super(continuation);
        this.repositoryInstance = repositoryInstance;
    }

    @Override
    public final Object invokeSuspend(Object obj){
        result = obj;
        label = label | 0x80000000;
        return repositoryInstance.computeMealProgressInDay(null, 0L, null, this);
    }
}
