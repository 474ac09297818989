/*
 * Coroutine body that writes the given food list through the progress DAO's updateFoodList. It
 * returns Qc.q_2.a when the DAO exists and the write ran, or null when there is no DAO, so a
 * caller can tell the two apart.
 */
package app.repository;

import app.data.dao.ChallengeProgressDao;
import app.model.FoodAiModel;

import java.util.List;

@Xc.f_2(c = "priritix.zero.fastingtracker.weightloss.data.repository.FoodAIRepository$updateFoodList$3", f = "FoodAIRepository.kt", l = {}, m = "invokeSuspend")
public final class UpdateFoodListFunction extends Xc.j_2 implements ed.p_2{

    public final List<FoodAiModel> foodList;
    public final AppDatabase owner    ;

    public UpdateFoodListFunction(AppDatabase appdatabase, List<FoodAiModel> list, Vc.e_2< ? super UpdateFoodListFunction> continuation){
        super(2, (Vc.e_2) continuation);
        owner = appdatabase;
        this.foodList = list;
    }

    @Override
    public final Vc.e_2 create(Object obj, Vc.e_2 continuation){
        // create rebuilds the body with the same owner and list for each new continuation; invoke
        // then runs it once with Qc.q_2.a as input.
        return new UpdateFoodListFunction(this.owner, this.foodList, continuation );
    }

    @Override
    public final Object invoke(Object obj, Object obj1){
        return ((UpdateFoodListFunction)create((od.H_2)obj, (Vc.e_2)obj1)).invokeSuspend(Qc.q_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj){
        Wc.a_2 coroutinesingletons = Wc.a_2.COROUTINE_SUSPENDED;
        Qc.k_2.b(obj);
        ChallengeProgressDao dao = owner.progressDao;
        Qc.q_2 unit;
        if (dao != null) {
            dao.updateFoodList(this.foodList);
            unit = Qc.q_2.a;
        } else {
            unit = null;
        }
        return unit;
    }
}
