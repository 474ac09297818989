package app.repository;

import app.model.ChallengeConfig;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation object for ChallengeRepository.getWaterChallengeProcessInfo. It carries a
 * ChallengeConfig, a label and the resume value. On resume it calls that instance method again on
 * the stored repository with null and zero arguments and itself as the continuation.
 */
@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.data.repository.ChallengeRepository", f = "ChallengeRepository.kt", l = {678}, m = "getWaterChallengeProcessInfo")
public final class WaterChallengeProcessInfoContinuation extends ContinuationImpl {
    public ChallengeConfig L$0;
    public int label;
    public Object result;
    public final ChallengeRepository repository;

    public WaterChallengeProcessInfoContinuation(ChallengeRepository challengeRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = challengeRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        ChallengeRepository.InstanceHolder instanceHolder = ChallengeRepository.holder;
        // The method's return value, including COROUTINE_SUSPENDED, is passed straight back to the
        // resumer.
        return this.repository.getWaterChallengeProcessInfo(null, 0L, 0L, null, null, this);
    }
}
