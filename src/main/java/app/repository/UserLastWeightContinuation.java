/*
 * Holds the suspended state of WeightRepository.getUserLastWeightKG. invokeSuspend records the
 * resume value, sets the top bit of label to mark a resumption and calls the method again with 0L
 * and itself, so the saved state steers the continued call.
 */
package app.repository;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.data.repository.WeightRepository", f = "WeightRepository.kt", l = 216, m = "getUserLastWeightKG")
public final class UserLastWeightContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final WeightRepository owner;

    public UserLastWeightContinuation(WeightRepository weightRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation ){
        super(continuation);
        owner = weightRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj){
        result = obj;
        label = label | 0x80000000;
        return owner.getUserLastWeightKG(0L, this);
    }
}
