package app.repository;

import app.food.coroutines.FoodLogEvents;
import app.data.dao.ChallengeProgressDao;
import app.model.DiaryEntry;

@Xc.f_2(c = "priritix.zero.fastingtracker.weightloss.data.repository.FoodAIRepository$signDeleteFoodLogModel$2", f = "FoodAIRepository.kt", l = {}, m = "invokeSuspend")
public final class SignDeleteFoodLogFunction extends Xc.j_2 implements ed.p_2{


    public final long logId;
    public final AppDatabase owner;
    public final long editedTimeMillis ;

    public SignDeleteFoodLogFunction(AppDatabase owner, long logId, long editedTimeMillis, Vc.e_2 continuation  ){
        super( 2, continuation);
        this.owner = owner;
        this.logId = logId;
        this.editedTimeMillis = editedTimeMillis;
    }

    @Override
    public final Vc.e_2 create(Object obj, Vc.e_2 continuation){
        return new SignDeleteFoodLogFunction( this.owner, this.logId, this.editedTimeMillis, continuation ) ;
    }


    @Override
    public final Object invoke(Object obj, Object obj1){
        SignDeleteFoodLogFunction coroutine   =   (SignDeleteFoodLogFunction)create((od.H_2)obj, (Vc.e_2)obj1) ;
        Qc.q_2 unit = Qc.q_2.a ;
        return coroutine.invokeSuspend(unit) ;
    }

    @Override
    public final Object invokeSuspend(Object obj){
          Wc.a_2 coroutineSingleton = Wc.a_2.COROUTINE_SUSPENDED ;
          Qc.k_2.b(obj);
          AppDatabase appDatabase = this.owner ;
          ChallengeProgressDao progressDao = appDatabase.progressDao ;

          DiaryEntry diaryEntry  = progressDao != null  ?     progressDao.getLatestRecord(this.logId)        : null   ;
          if( diaryEntry != null   ) {
              long editedTimeMillis = this.editedTimeMillis ;  if(this.editedTimeMillis <= 0L) editedTimeMillis = System.currentTimeMillis() ;
              diaryEntry.createdTime  =   editedTimeMillis ;

              diaryEntry.deleteFlag = 1 ;
              ChallengeProgressDao state = appDatabase.progressDao ;
              if(state != null) {  state .saveState(diaryEntry) ;   }
              FoodLogEvents.post( 3 , diaryEntry.startTime , diaryEntry) ;
          }

          return Qc.q_2.a ;

    }

}
