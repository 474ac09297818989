/*
 * Carries the suspended state of initWaterCapacityList. On resume it records the value, marks the
 * state word, and calls the method again with this continuation so it can pick up from the saved
 * context and capacities.
 */
package app.repository;

import android.content.Context;
import app.model.Period;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.data.repository.WaterHistoryRepository", f = "WaterHistoryRepository.kt", l = 968, m = "initWaterCapacityList")
public final class InitWaterCapacityContinuation extends ContinuationImpl {
    public Context context;
    public Object result;
    /**
     * The top bit is ORed in on each resume, so 0 becomes Integer.MIN_VALUE, which is -2147483648.
     */
    public int state;
    public Period capacities;

    public final WaterHistoryRepository owner;

    public InitWaterCapacityContinuation(WaterHistoryRepository waterHistoryRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = waterHistoryRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        // Only this continuation carries data; the context argument is null.
        return this.owner.initWaterCapacityList(null, this);
    }
}
