/*
 * Looks up diary records for a list of ids through the food repository's dao inside a coroutine
 * and returns them in a new list. A missing dao gives an empty list. It never suspends.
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

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.data.repository.FoodAIRepository$getFoodLogModelsByLogIds$2", f = "FoodAIRepository.kt", l = {}, m = "invokeSuspend")
public final class GetFoodLogModelsTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super ArrayList<DiaryEntry>>, Object> {
    // A raw list handed to getRecordsByIds as it is; its element type is not checked here.
    public final ArrayList ids;
    public final FoodAIRepository repository;

    public GetFoodLogModelsTask(FoodAIRepository dao, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.repository = dao;
        this.ids = arrayList;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GetFoodLogModelsTask(this.repository, this.ids, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super ArrayList<DiaryEntry>> continuation) {
        return ((GetFoodLogModelsTask) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        ChallengeProgressDao dao = repository.dao;
        // Copying into a new ArrayList gives the caller a list of its own, even when the dao
        // returns another list type; the empty fallback goes through the same copy. A null from
        // getRecordsByIds would throw in the ArrayList constructor.
        return new ArrayList<>(dao != null ? dao.getRecordsByIds(ids) : new ArrayList());
    }
}
