/*
 * Wipes the food repository's stored data inside a coroutine. It clears both dao tables in order
 * and reports any exception to Crashlytics instead of rethrowing it. Afterwards it always resets
 * the repository's static cache to null, whether the wipe ran, failed, or was skipped because
 * there was no dao.
 */
package app.repository;

import app.data.dao.ChallengeProgressDao;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body whose only state is the repository; create rebuilds it for each new continuation.
 */
@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.data.repository.FoodAIRepository$deleteAllData$1", f = "FoodAIRepository.kt", l = {}, m = "invokeSuspend")
public final class DeleteAllDataTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final FoodAIRepository repository;

    public DeleteAllDataTask(FoodAIRepository dao, Continuation<? super DeleteAllDataTask> continuation) {
        super(2, (Continuation) continuation);
        this.repository = dao;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteAllDataTask(repository, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((DeleteAllDataTask) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // If clearAll throws, clearHistory is skipped and control goes straight to the catch.
        try {
            ChallengeProgressDao dao = repository.dao;
            if (dao != null) {
                dao.clearAll();
            }
            // The dao field is read again rather than reused, so each step makes its own null
            // check.
            ChallengeProgressDao dao2 = repository.dao;
            if (dao2 != null) {
                dao2.clearHistory();
            }
        } catch (Exception e) {
            // The error is recorded and printed, then swallowed, so the caller sees a normal Unit
            // completion.
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
        // This runs after the try, so the cache is cleared even after a failure or when there is
        // no dao.
        FoodAIRepository.cache = null;
        return Unit.INSTANCE;
    }
}
