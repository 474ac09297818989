/*
 * Collects the dao's pending diary records into a new list inside a coroutine. With no dao the
 * list stays empty, so callers always get a non-null list of their own.
 */
package app.repository;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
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

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.data.repository.FoodAIRepository$getAllWaitFoodLogs$2", f = "FoodAIRepository.kt", l = {}, m = "invokeSuspend")
public final class GetAllWaitFoodLogsTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super ArrayList<DiaryEntry>>, Object> {
    public final FoodAIRepository repository;

    public GetAllWaitFoodLogsTask(FoodAIRepository dao, Continuation<? super GetAllWaitFoodLogsTask> continuation) {
        super(2, (Continuation) continuation);
        this.repository = dao;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GetAllWaitFoodLogsTask(repository, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super ArrayList<DiaryEntry>> continuation) {
        return ((GetAllWaitFoodLogsTask) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        // A fresh list, so callers can change it without touching the list that getPendingRecords
        // returned.
        ArrayList<DiaryEntry> arrayList = new ArrayList<>();
        ChallengeProgressDao dao = repository.dao;
        if (dao != null) {
            // addAll throws NullPointerException if this returns null, so the dao must return a
            // list, which is empty when nothing is pending.
            List<DiaryEntry> pendingRecords = dao.getPendingRecords();
            Collection list = pendingRecords;
            arrayList.addAll(list);
        }
        return arrayList;
    }
}
