/*
 * Fetches the records tied to a template id through challengeDao.getRecordsByStart and removes any
 * null elements with filterNotNull. It performs no suspension and returns the filtered list
 * directly. When the repository has no DAO, it returns a new empty ArrayList instead.
 */
package app.repository;

import app.data.dao.ChallengeProgressDao;
import java.util.ArrayList;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.data.repository.FoodAIRepository$getFoodLogsByTemplateId$2", f = "FoodAIRepository.kt", l = {}, m = "invokeSuspend")
public final class FoodLogsByTemplateIdQuery extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FoodAIRepository repository;
    // Passed unchanged to getRecordsByStart as its lookup key.
    public final long $templateId;

    public FoodLogsByTemplateIdQuery(long j, Continuation continuation, FoodAIRepository foodAIRepository) {
        super(2, continuation);
        this.repository = foodAIRepository;
        this.$templateId = j;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        FoodAIRepository foodAIRepository = this.repository;
        // The first argument is discarded; only the continuation changes between instances.
        return new FoodLogsByTemplateIdQuery(this.$templateId, continuation, foodAIRepository);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only the continuation argument is used; the template id and repository come from this
        // instance.
        return new FoodLogsByTemplateIdQuery(this.$templateId, (Continuation) obj2, this.repository).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        List arrayListEmptyList;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        FoodAIRepository foodAIRepository = this.repository;
        ChallengeProgressDao challengeProgressDao = foodAIRepository.challengeDao;
        if (challengeProgressDao != null) {
            // filterNotNull builds a new list, so a DAO result such as [a, null, b] becomes [a,
            // b], and callers never see null entries.
            arrayListEmptyList = kotlin.collections.CollectionsKt.filterNotNull(challengeProgressDao.getRecordsByStart(this.$templateId));
        } else {
            // The empty fallback keeps the result non-null when no DAO is set.
            arrayListEmptyList = new ArrayList();
        }
        return arrayListEmptyList;
    }
}
