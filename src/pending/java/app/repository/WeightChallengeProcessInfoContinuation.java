/*
 * Continuation object for ChallengeRepository.getWeightChallengeProcessInfo. It carries a
 * ChallengeConfig, a Calendar, a WeightProcessInfo, an ArrayList, a label and the resume value. On
 * resume it stores the value, marks the label, and calls the instance method again on the stored
 * repository with null and zero arguments and itself as the continuation.
 */
package app.repository;

import app.model.ChallengeConfig;
import java.util.ArrayList;
import java.util.Calendar;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.data.repository.ChallengeRepository", f = "ChallengeRepository.kt", l = {730}, m = "getWeightChallengeProcessInfo")
public final class WeightChallengeProcessInfoContinuation extends ContinuationImpl {
    public ChallengeConfig L$0;
    public Calendar L$1;
    public ChallengeRepository.WeightProcessInfo L$2;
    public ArrayList L$3;
    public int label;
    public Object result;
    public final ChallengeRepository repository;

    public WeightChallengeProcessInfoContinuation(ChallengeRepository challengeRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = challengeRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        ChallengeRepository.InstanceHolder instanceHolder = ChallengeRepository.holder;
        // The method's return value, including COROUTINE_SUSPENDED, is handed straight back to
        // whoever resumed this object.
        return this.repository.getWeightChallengeProcessInfo(null, 0L, 0L, null, null, this);
    }
}
