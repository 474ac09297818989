/*
 * Looks up a single record by id through challengeDao.findRecordById and returns it as the
 * coroutine result. The result is null both when the DAO is not set and whenever findRecordById
 * itself returns null. Callers therefore cannot tell these two cases apart from the result alone.
 */
package app.repository;

import app.data.dao.ChallengeProgressDao;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.data.repository.FoodAIRepository$getFoodTemplateByOrigin$2", f = "FoodAIRepository.kt", l = {}, m = "invokeSuspend")
public final class FoodTemplateByOriginQuery extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FoodAIRepository repository;
    // Used as the id for findRecordById.
    public final long $origin;

    public FoodTemplateByOriginQuery(long j, Continuation continuation, FoodAIRepository foodAIRepository) {
        super(2, continuation);
        this.repository = foodAIRepository;
        this.$origin = j;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        FoodAIRepository foodAIRepository = this.repository;
        // Only the continuation differs in the new instance; the id and repository are copied
        // over.
        return new FoodTemplateByOriginQuery(this.$origin, continuation, foodAIRepository);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is ignored and the lookup runs immediately, without suspending.
        return new FoodTemplateByOriginQuery(this.$origin, (Continuation) obj2, this.repository).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ChallengeProgressDao challengeProgressDao = this.repository.challengeDao;
        if (challengeProgressDao != null) {
            // Returned without checking, so a null from the DAO passes straight through as the
            // result.
            return challengeProgressDao.findRecordById(this.$origin);
        }
        return null;
    }
}
