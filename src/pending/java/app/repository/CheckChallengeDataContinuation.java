/*
 * Keeps the saved locals of checkChallengeData between suspensions. On resume it stores the value,
 * flags the state word, and calls checkChallengeData again with this object as its only argument.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.data.repository.ChallengeRepository", f = "ChallengeRepository.kt", l = 2275, m = "checkChallengeData")
public final class CheckChallengeDataContinuation extends ContinuationImpl {
    public ChallengeRepository otherRepo;
    public ChallengeRepository checkedRepo;
    public Object result;
    /**
     * Gains the top bit on each resume, so 2 becomes 2 | 0x80000000, which is -2147483646.
     */
    public int state;
    public final ChallengeRepository owner;

    public CheckChallengeDataContinuation(ChallengeRepository challengeRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = challengeRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return owner.checkChallengeData(this);
    }
}
