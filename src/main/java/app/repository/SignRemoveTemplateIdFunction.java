/*
 * Coroutine body that loads the record for templateId, sets its created time to now, sets its
 * linked id to 0 and saves it back. The result is Unit when the save ran, and null when the DAO or
 * the record was missing.
 */
package app.repository;

import app.model.DiaryEntry;
import app.data.dao.ChallengeProgressDao;

@kotlin.coroutines.jvm.internal.DebugMetadata( c = "priritix.zero.fastingtracker.weightloss.data.repository.FoodAIRepository$signRemoveTemplateId$2", f = "FoodAIRepository.kt", l = {}, m = "invokeSuspend")
public final class SignRemoveTemplateIdFunction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object>{

    public final long templateId;
    public final FoodAIRepository owner    ;

    // The repository comes last in the argument list and is kept as owner; create rebuilds the
    // instance with the same id and owner for each continuation.
    public SignRemoveTemplateIdFunction(long templateId, kotlin.coroutines.Continuation continuation  , FoodAIRepository appDatabase ) {
        super(2, continuation);
        this.owner = appDatabase;
        this.templateId = templateId;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation){
        return new SignRemoveTemplateIdFunction( this.templateId, continuation,    this.owner );
    }

    @Override
    public final Object invoke(Object obj, Object obj1){
        return ((SignRemoveTemplateIdFunction)create(obj, (kotlin.coroutines.Continuation)obj1)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj){
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutinesingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);

       FoodAIRepository appDatabase  = this.owner  ;
       kotlin.Unit unit = null;
       ChallengeProgressDao dao = appDatabase.challengeDao;
       // With a null DAO no lookup happens and the result stays null.
       DiaryEntry  rs = dao != null ? dao.getLatestRecord(this.templateId   )   : null   ;
       if(rs != null) {
           rs.setCreatedTime(System.currentTimeMillis()) ;
           // Only the created time and linked id change; every other field of the record is saved
           // as it was loaded.
           rs.setLinkedId(0L)   ;

            ChallengeProgressDao dao2   = appDatabase.challengeDao ;
           if(dao2 != null) {
                dao2.saveState(rs);
               unit = kotlin.Unit.INSTANCE ;
           }
       }

       return unit  ;

    }

}
