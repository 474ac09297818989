/*
 * Hands a Money value to the food repository's dao through insertRecord inside a coroutine. It
 * returns whatever that call returns, or null when there is no dao. It runs without suspending.
 */
package app.repository;

import app.data.dao.ChallengeProgressDao;
import app.model.Money;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.data.repository.FoodAIRepository$getFoodAIModelById$2", f = "FoodAIRepository.kt", l = {}, m = "invokeSuspend")
public final class GetFoodAIModelTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Object>, Object> {
    public final FoodAIRepository repository;
    // Passed to insertRecord unchanged.
    public final Money query;

    public GetFoodAIModelTask(FoodAIRepository dao, Money foodAIModel, Continuation<? super GetFoodAIModelTask> continuation) {
        super(2, (Continuation) continuation);
        this.repository = dao;
        this.query = foodAIModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GetFoodAIModelTask(repository, query, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Object> continuation) {
        return ((GetFoodAIModelTask) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        ChallengeProgressDao dao = repository.dao;
        // The result type is plain Object and null is a possible answer, so callers must check for
        // it.
        return dao != null ? dao.insertRecord(query) : null;
    }
}
