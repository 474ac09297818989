package app.repository;

import app.data.dao.ChallengeProgressDao;
import app.model.DiaryEntry;

@Xc.f_2(c = "priritix.zero.fastingtracker.weightloss.data.repository.FoodAIRepository$signDeleteRecentFoodLogModel$2", f = "FoodAIRepository.kt", l = {}, m = "invokeSuspend")
public final class SignDeleteRecentFoodLogFunction extends Xc.j_2 implements ed.p_2{


    public final long logId;
    public final AppDatabase owner   ;
    public SignDeleteRecentFoodLogFunction(long logId, Vc.e_2 continuation, AppDatabase appDatabase  ){
        super(2, continuation);
        this.owner = appDatabase;
        this.logId = logId;
    }

    @Override
    public final Vc.e_2 create(Object obj, Vc.e_2 continuation){
        return new SignDeleteRecentFoodLogFunction(this.logId, continuation , this.owner     );
    }

    @Override
    public final Object invoke(Object obj, Object obj1){
        return ((SignDeleteRecentFoodLogFunction)create((od.H_2)obj, (Vc.e_2)obj1)).invokeSuspend(Qc.q_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj){
        Wc.a_2 coroutinesingletons = Wc.a_2.COROUTINE_SUSPENDED;
        Qc.k_2.b(obj);

        AppDatabase repositoryInstance =  this.owner ;
        ChallengeProgressDao progressDao = repositoryInstance.progressDao ;
        Qc.q_2 unit = null;
        DiaryEntry diaryEntry = progressDao != null ? progressDao.getLatestRecord(this.logId) : null   ;
        if( diaryEntry != null ) { diaryEntry.createdTime = System.currentTimeMillis() ;
            diaryEntry.setLevel(1) ;
            ChallengeProgressDao  state = repositoryInstance.progressDao ;
            if(state != null) {
                state.saveState(diaryEntry);
                unit = Qc.q_2.a ;
            }
        }

        return unit  ;
    }

}
