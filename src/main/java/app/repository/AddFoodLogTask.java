/*
 * Saves one diary entry through the food repository's dao inside a coroutine and can raise a
 * notification that says whether the entry is new or replaces an earlier one. invokeSuspend first
 * asks the dao for the latest record at the entry's timestamp. It then stamps the entry's created
 * time and saves it. Last, it picks notification kind 1 or 2 from that earlier lookup. No step
 * suspends, so the body finishes in one pass.
 */
package app.repository;

import app.analytics.Logger;
import app.data.dao.ChallengeProgressDao;
import app.food.coroutines.FoodAiNotifier;
import app.model.DiaryEntry;
import app.text.Strings;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that takes a scope and returns Unit; the entry, repository and notify flag it
 * holds are copied into each fresh instance that create builds.
 */
@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.data.repository.FoodAIRepository$addOrUpdateFoodLog$2", f = "FoodAIRepository.kt", l = {}, m = "invokeSuspend")
public final class AddFoodLogTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final FoodAIRepository repository;
    public final DiaryEntry foodLog;
    public final boolean notify;

    // Arity 2 matches the scope and continuation that invoke receives.
    public AddFoodLogTask(FoodAIRepository dao, DiaryEntry foodLog, boolean notify, Continuation continuation) {
        super(2, continuation);
        this.repository = dao;
        this.foodLog = foodLog;
        this.notify = notify;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument is ignored; only the held values and the new continuation carry over.
        return (Continuation<Unit>) (Continuation) new AddFoodLogTask(repository, foodLog, notify, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((AddFoodLogTask) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value holds a failure.
        ResultKt.throwOnFailure(obj);
        ChallengeProgressDao dao = repository.dao;
        // The lookup runs before saveState, so it reflects what the store held before this entry
        // is written; with no dao it stays null.
        DiaryEntry log = dao != null ? dao.getLatestRecord(foodLog.getTimestamp()) : null;
        Logger.d(Strings.decode("", ""), Strings.decode("", "").concat("true"));

        // The created time is wall-clock millis at the moment of saving, not the entry's own
        // timestamp.
        foodLog.setCreatedTime(System.currentTimeMillis());
        ChallengeProgressDao dao2 = repository.dao;
        if (dao2 != null) {
            dao2.saveState(foodLog);
        }
        // Without notify the entry is still saved; only the notification is skipped.
        if (!notify) {
            return Unit.INSTANCE;
        }
        // 1 when the log is new, 2 when an existing one was updated
        if (log == null) {
            // With no dao, log is null, so kind 1 is sent even though nothing was saved.
            FoodAiNotifier.notify(1, foodLog.getStartTime(), foodLog);
        } else {
            FoodAiNotifier.notify(2, foodLog.getStartTime(), foodLog);
        }
        return Unit.INSTANCE;
    }
}
