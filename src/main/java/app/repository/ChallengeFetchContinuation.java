/*
 * Holds the suspended state of the water repository's loadRecordsForRange between resumptions. On
 * resume it stores the value and calls that method again, passing this object so the method can
 * continue from the saved fields.
 */
package app.repository;

import java.util.ArrayList;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.data.repository.WaterHistoryRepository", f = "WaterHistoryRepository.kt", l = {526, 544}, m = "getChallengeWaterInfo")
public final class ChallengeFetchContinuation extends ContinuationImpl {
    public Object pending;
    public FastingStats config;
    public ArrayList items;
    public Object result;
    public WaterHistoryRepository repository;
    // invokeSuspend ORs in the top bit on each resume and keeps the low bits, so a value of 1
    // becomes 1 | 0x80000000, which is -2147483647.
    public int flags;
    public final WaterHistoryRepository owner;

    public ChallengeFetchContinuation(WaterHistoryRepository waterHistoryRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = waterHistoryRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        // Passes null and zeros for the range arguments; only this continuation and its saved
        // fields come along.
        return this.owner.loadRecordsForRange(null, 0L, 0L, 0, null, this);
    }
}
