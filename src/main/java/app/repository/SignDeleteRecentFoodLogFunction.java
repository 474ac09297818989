/*
 * Coroutine body that reloads a record by logId, sets its created time to now and its level to 1,
 * then saves it. It returns Unit only when both the record and the DAO are present, and null
 * otherwise, so a caller can tell whether a save happened.
 */
package app.repository;

import app.data.dao.ChallengeProgressDao;
import app.model.DiaryEntry;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.data.repository.FoodAIRepository$signDeleteRecentFoodLogModel$2", f = "FoodAIRepository.kt", l = {}, m = "invokeSuspend")
public final class SignDeleteRecentFoodLogFunction extends SuspendLambda implements Function2<Object, Object, Object>{


    public final long logId;
    public final AppDatabase2 owner   ;
    // Arguments come in the order id, continuation, database; create passes them back in that same
    // order.
    public SignDeleteRecentFoodLogFunction(long logId, Continuation continuation, AppDatabase2 appDatabase  ){
        super(2, continuation);
        this.owner = appDatabase;
        this.logId = logId;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation){
        return (Continuation) new SignDeleteRecentFoodLogFunction(this.logId, continuation , this.owner     );
    }

    @Override
    public final Object invoke(Object obj, Object obj1){
        // Each call builds a new instance for the given continuation and runs it at once with Unit
        // as its input.
        return ((SignDeleteRecentFoodLogFunction)(Object)create((CoroutineScope)obj, (Continuation)obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj){
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        AppDatabase2 repositoryInstance =  this.owner ;
        ChallengeProgressDao progressDao = repositoryInstance.challengeDao ;
        Unit unit = null;
        // A null DAO gives no record, and the method falls through to return null.
        DiaryEntry diaryEntry = progressDao != null ? progressDao.getLatestRecord(this.logId) : null   ;
        if( diaryEntry != null ) { diaryEntry.setCreatedTime(System.currentTimeMillis()) ;
            diaryEntry.setLevel(1) ;
            // The DAO is fetched again, and unit becomes Unit only after saveState runs, so a null
            // DAO here leaves the result null.
            ChallengeProgressDao  state = repositoryInstance.challengeDao ;
            if(state != null) {
                state.saveState(diaryEntry);
                unit = Unit.INSTANCE ;
            }
        }

        return unit  ;
    }

}
