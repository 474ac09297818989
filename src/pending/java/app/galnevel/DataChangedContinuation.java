package app.galnevel;

import app.repository.AppDatabase2;
import app.model.FoodAiModel;
import app.model.Money;

import priritix.zero.fastingtracker.weightloss.page.galnevel.CaloriesEditIngredientActivity;

@Xc.f_2(c = "priritix.zero.fastingtracker.weightloss.page.galnevel.CaloriesEditIngredientActivity$isDataChanged$2", f = "CaloriesEditIngredientActivity.kt", l = 375, m = "invokeSuspend")
public final class DataChangedContinuation extends Xc.j_2 implements ed.p_2 {
    public final CaloriesEditIngredientActivity activity;
    public int label;

    public DataChangedContinuation(CaloriesEditIngredientActivity caloriesEditIngredientActivity, Vc.e_2<? super DataChangedContinuation> continuation) {
        super(2, (Vc.e_2) continuation);
        this.activity = caloriesEditIngredientActivity;
    }


    @Override
    public final Vc.e_2<Qc.q_2> create(Object obj, Vc.e_2<?> continuation) {
        return (Vc.e_2<Qc.q_2>) (Vc.e_2) new DataChangedContinuation(activity, (Vc.e_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DataChangedContinuation) (Object) create((od.H_2) obj, (Vc.e_2) obj2)).invokeSuspend(Qc.q_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Wc.a_2 coroutineSingletons = Wc.a_2.COROUTINE_SUSPENDED;
        int label = this.label;
        CaloriesEditIngredientActivity caloriesEditIngredientActivity = this.activity;
        if (label == 0) {
            Qc.k_2.b(obj);
            AppDatabase2 appDatabase2 = AppDatabase2.Companion.getInstance(caloriesEditIngredientActivity);
            Money parse = Money.MoneyFactory.parse((String) caloriesEditIngredientActivity.moneyText.getValue());
            this.label = 1;
            obj = appDatabase2.findByMoney(parse, this);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        else if (label != 1) {
            throw new IllegalStateException(app.util.Strings.decode("", ""));
        }
        else {
            Qc.k_2.b(obj);
        }
        FoodAiModel foodAiModel = (FoodAiModel)obj;
        FoodAiModel foodAiModel2 = caloriesEditIngredientActivity.currentFood;
        if (foodAiModel2 != null && foodAiModel != null) {
            return Boolean.valueOf(foodAiModel2.isChangedFrom(foodAiModel, true));
        }
        return Boolean.TRUE;
    }
}
