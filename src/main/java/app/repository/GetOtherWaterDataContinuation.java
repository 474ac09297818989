/*
 * Stores the state of getOtherWaterDataVo across a suspension. On resume it saves the value, sets
 * the top bit of state, and calls getOtherWaterDataVo again with a null source, a zero day start
 * and this object.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.data.repository.WaterHistoryRepository", f = "WaterHistoryRepository.kt", l = 107, m = "getOtherWaterDataVo")
public final class GetOtherWaterDataContinuation extends ContinuationImpl {
    public WaterHistoryRepository.WaterState current;
    public Object result;
    public int state;
    public WaterHistoryRepository.WaterState previous;
    public final WaterHistoryRepository owner;

    public GetOtherWaterDataContinuation(WaterHistoryRepository waterHistoryRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = waterHistoryRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The low bits are kept, so 0 becomes 0x80000000 and 1 becomes 0x80000001.
        this.state |= Integer.MIN_VALUE;
        return this.owner.getOtherWaterDataVo(null, 0L, this);
    }
}
