/*
 * Coroutine body that reloads a food-log record by id, restamps its created time, sets its source
 * to 1, saves it back and then notifies FoodAiNotifier with code 3. It does all of this in one
 * pass of invokeSuspend and returns Unit whether or not a record was found.
 */
package app.repository;

import app.food.coroutines.FoodAiNotifier;
import app.data.dao.ChallengeProgressDao;
import app.model.DiaryEntry;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.data.repository.FoodAIRepository$signDeleteFoodLogModel$2", f = "FoodAIRepository.kt", l = {}, m = "invokeSuspend")
public final class SignDeleteFoodLogFunction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object>{


    public final long logId;
    public final AppDatabase2 owner;
    public final long editedTimeMillis ;

    public SignDeleteFoodLogFunction(AppDatabase2 owner, long logId, long editedTimeMillis, kotlin.coroutines.Continuation continuation  ){
        super( 2, continuation);
        this.owner = owner;
        this.logId = logId;
        this.editedTimeMillis = editedTimeMillis;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation){
        // Builds a fresh instance with the same database, id and time, bound to the given
        // continuation; invoke relies on this so each run starts clean.
        return new SignDeleteFoodLogFunction( this.owner, this.logId, this.editedTimeMillis, continuation ) ;
    }


    @Override
    public final Object invoke(Object obj, Object obj1){
        SignDeleteFoodLogFunction coroutine   =   (SignDeleteFoodLogFunction)create(obj, (kotlin.coroutines.Continuation)obj1) ;
        kotlin.Unit unit = kotlin.Unit.INSTANCE ;
        return coroutine.invokeSuspend(unit) ;
    }

    @Override
    public final Object invokeSuspend(Object obj){
          kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingleton = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ;
          // Rethrows if the value passed in carries a failure, so a failed resume never reaches
          // the database.
          kotlin.ResultKt.throwOnFailure(obj);
          AppDatabase2 appDatabase = this.owner ;
          ChallengeProgressDao progressDao = appDatabase.challengeDao ;

          // A null DAO or a missing record both skip the whole update.
          DiaryEntry diaryEntry  = progressDao != null  ?     progressDao.getLatestRecord(this.logId)        : null   ;
          if( diaryEntry != null   ) {
              // A non-positive edit time means the current clock: 0 or -5 becomes
              // System.currentTimeMillis(), while 5000 stays 5000.
              long editedTimeMillis = this.editedTimeMillis ;  if(this.editedTimeMillis <= 0L) editedTimeMillis = System.currentTimeMillis() ;
              diaryEntry.setCreatedTime(editedTimeMillis) ;

              diaryEntry.setSource(1) ;
              // The DAO field is read and null-checked again; if it is null here, the entry still
              // goes to the notifier without being saved.
              ChallengeProgressDao state = appDatabase.challengeDao ;
              if(state != null) {  state .saveState(diaryEntry) ;   }
              FoodAiNotifier.notify( 3 , diaryEntry.getStartTime() , diaryEntry) ;
          }

          return kotlin.Unit.INSTANCE ;

    }

}
