/*
 * Continuation object for ChallengeRepository.getFoodChallengeProcessInfo. It carries a
 * ChallengeConfig, a FoodProcessInfo, a label and the resume value. On resume it re-enters the
 * static method with null and zero arguments, passing itself as the continuation.
 */
package app.repository;

import app.model.ChallengeConfig;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.data.repository.ChallengeRepository", f = "ChallengeRepository.kt", l = {783}, m = "getFoodChallengeProcessInfo")
public final class FoodChallengeProcessInfoContinuation extends ContinuationImpl {
    public ChallengeConfig L$0;
    public ChallengeRepository.FoodProcessInfo L$1;
    public int label;
    public Object result;
    public final ChallengeRepository repository;

    public FoodChallengeProcessInfoContinuation(ChallengeRepository challengeRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = challengeRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // The resume value is stored before re-entry.
        this.result = obj;
        // Flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // The method's return value, including COROUTINE_SUSPENDED, goes straight back to the
        // resumer.
        return ChallengeRepository.getFoodChallengeProcessInfo(this.repository, null, 0L, 0L, null, this);
    }
}
