/*
 * Reads the ongoing diary records from the food repository's dao inside a coroutine and returns an
 * empty list when the repository has no dao. The body does not suspend, so the first invokeSuspend
 * returns the value directly.
 */
package app.repository;

import java.util.ArrayList;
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

/**
 * The result is a list of DiaryEntry; create copies the repository into each new instance.
 */
@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.data.repository.FoodAIRepository$getAllFoods$2", f = "FoodAIRepository.kt", l = {}, m = "invokeSuspend")
public final class GetAllFoodsTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super ArrayList<DiaryEntry>>, Object> {
    public final FoodAIRepository repository;

    public GetAllFoodsTask(FoodAIRepository appDatabase, Continuation<? super GetAllFoodsTask> continuation) {
        super(2, (Continuation) continuation);
        this.repository = appDatabase;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GetAllFoodsTask(repository, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super ArrayList<DiaryEntry>> continuation) {
        return ((GetAllFoodsTask) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the resume value.
        ResultKt.throwOnFailure(obj);

        ChallengeProgressDao dao = repository.dao;
        // The dao's list is returned as it is, not copied, so the caller shares it; a missing dao
        // gives a new empty list rather than null.
        return dao != null ? dao.getOngoingRecords() : new ArrayList<>();
    }
}
