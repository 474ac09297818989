/*
 * Returns the challengeDao records between two caller-supplied times, or a new empty ArrayList
 * when the repository has no DAO. Both bounds are fixed at construction and copied into every
 * instance made by create, so repeated runs query the same range. The body never suspends, and the
 * DAO list is returned as is.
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

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.data.repository.FoodAIRepository$getFoodLogsByTimeRange$2", f = "FoodAIRepository.kt", l = {}, m = "invokeSuspend")
public final class FoodLogsByTimeRangeQuery extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FoodAIRepository repository;
    // Lowered by one before the query.
    public final long $startTime;
    // Passed to the query unchanged.
    public final long $endTime;

    public FoodLogsByTimeRangeQuery(FoodAIRepository foodAIRepository, long j, long j2, Continuation<? super FoodLogsByTimeRangeQuery> continuation) {
        super(2, (Continuation) continuation);
        this.repository = foodAIRepository;
        this.$startTime = j;
        this.$endTime = j2;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        long j = this.$startTime;
        long j2 = this.$endTime;
        // The first argument is dropped; the bounds and repository carry over to the new instance.
        return (Continuation) new FoodLogsByTimeRangeQuery(this.repository, j, j2, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // create ignores its first argument, so only the continuation matters.
        return ((FoodLogsByTimeRangeQuery) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        List arrayListEmptyList;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        FoodAIRepository foodAIRepository = this.repository;
        ChallengeProgressDao challengeProgressDao = foodAIRepository.challengeDao;
        if (challengeProgressDao != null) {
            // Only the start is lowered by one: a start of 1000 and an end of 2000 query 999 to
            // 2000. A start of Long.MIN_VALUE wraps to Long.MAX_VALUE under this subtraction.
            arrayListEmptyList = challengeProgressDao.getRecordsBetween(this.$startTime - 1, this.$endTime);
        } else {
            arrayListEmptyList = new ArrayList();
        }
        return arrayListEmptyList;
    }
}
