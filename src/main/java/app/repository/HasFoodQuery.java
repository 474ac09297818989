/*
 * Answers whether a current record exists. It calls challengeDao.getCurrentRecord and returns a
 * Boolean that is true only when that call gives a non-null record. A missing DAO is treated the
 * same as having no record, so it yields false.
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

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.data.repository.FoodAIRepository$getIsHaveFood$2", f = "FoodAIRepository.kt", l = {}, m = "invokeSuspend")
public final class HasFoodQuery extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FoodAIRepository repository;

    public HasFoodQuery(FoodAIRepository foodAIRepository, Continuation<? super HasFoodQuery> continuation) {
        super(2, (Continuation) continuation);
        this.repository = foodAIRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The first argument is unused; only the repository and the continuation are carried over.
        return (Continuation) new HasFoodQuery(this.repository, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // create ignores its first argument, so only the continuation is taken from the call.
        return ((HasFoodQuery) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        FoodAIRepository foodAIRepository = this.repository;
        ChallengeProgressDao challengeProgressDao = foodAIRepository.challengeDao;
        // invokeSuspend returns Object, so the result is autoboxed to Boolean. A null DAO gives
        // null, and null != null evaluates to false.
        return (challengeProgressDao != null ? challengeProgressDao.getCurrentRecord() : null) != null;
    }
}
