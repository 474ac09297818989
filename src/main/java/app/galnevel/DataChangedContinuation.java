/*
 * Suspending check of whether the ingredient edited in CaloriesEditIngredientActivity differs from
 * its stored copy. It parses the activity's moneyText value into a Money key and looks up the
 * stored FoodAiModel through AppDatabase2.findByMoney. It then compares that row with the
 * activity's currentFood. The coroutine completes with a Boolean, where true means changed.
 */
package app.galnevel;

import app.repository.AppDatabase2;
import app.model.FoodAiModel;
import app.model.Money;

import priritix.zero.fastingtracker.weightloss.page.galnevel.CaloriesEditIngredientActivity;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.galnevel.CaloriesEditIngredientActivity$isDataChanged$2", f = "CaloriesEditIngredientActivity.kt", l = 375, m = "invokeSuspend")
public final class DataChangedContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CaloriesEditIngredientActivity activity;
    public int label;

    public DataChangedContinuation(CaloriesEditIngredientActivity caloriesEditIngredientActivity, kotlin.coroutines.Continuation<? super DataChangedContinuation> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.activity = caloriesEditIngredientActivity;
    }


    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // A new instance per call keeps a separate label for each run.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new DataChangedContinuation(activity, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DataChangedContinuation) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        CaloriesEditIngredientActivity caloriesEditIngredientActivity = this.activity;
        if (label == 0) {
            kotlin.ResultKt.throwOnFailure(obj);
            AppDatabase2 appDatabase2 = AppDatabase2.Companion.getInstance(caloriesEditIngredientActivity);
            // The key is taken from the text value at the moment the lookup starts; edits made
            // while the lookup is suspended are not seen by this run.
            Money parse = Money.MoneyFactory.parse((String) caloriesEditIngredientActivity.moneyText.getValue());
            // label becomes 1 before the lookup, so a resumed call goes straight to comparing the
            // returned row.
            this.label = 1;
            obj = appDatabase2.findByMoney(parse, this);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        else if (label != 1) {
            throw new IllegalStateException(app.text.Strings.decode("", ""));
        }
        else {
            kotlin.ResultKt.throwOnFailure(obj);
        }
        FoodAiModel foodAiModel = (FoodAiModel)obj;
        FoodAiModel foodAiModel2 = caloriesEditIngredientActivity.currentFood;
        // If either the current food or the stored row is missing, the result is true. For
        // example, an entry with no matching row counts as changed.
        if (foodAiModel2 != null && foodAiModel != null) {
            // Otherwise the answer comes from isChangedFrom, called with its second argument set
            // to true.
            return Boolean.valueOf(foodAiModel2.isChangedFrom(foodAiModel, true));
        }
        return Boolean.TRUE;
    }
}
