/*
 * Clears the challenge repository's stored data inside a coroutine by calling clearAll once on its
 * challenge dao. It never suspends and returns Unit.
 */
package app.repository;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Its only state is the repository; create makes a fresh copy for each new continuation.
 */
@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.data.repository.ChallengeRepository$deleteAllData$1", f = "ChallengeRepository.kt", l = {}, m = "invokeSuspend")
public final class DeleteChallengeDataTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ChallengeRepository repository;

    public DeleteChallengeDataTask(ChallengeRepository challengeRepository, Continuation<? super DeleteChallengeDataTask> continuation) {
        super(2, (Continuation) continuation);
        this.repository = challengeRepository;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteChallengeDataTask(repository, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((DeleteChallengeDataTask) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before anything is cleared.
        ResultKt.throwOnFailure(obj);
        // There is no null check and no catch here, so a null challengeDao or a failure in
        // clearAll propagates to whoever runs the coroutine.
        repository.challengeDao.clearAll();
        return Unit.INSTANCE;
    }
}
