/*
 * Holds the suspended state of WeightRepository.getUserWeightGoalKGWithDefaultValue, with two
 * repository slots kept across the suspension. On resume, invokeSuspend stores the result, sets
 * the top bit of label and calls the method again with a null argument and itself as continuation.
 */
package app.repository;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.data.repository.WeightRepository", f = "WeightRepository.kt", l = 260, m = "getUserWeightGoalKGWithDefaultValue")
public final class UserWeightGoalContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl{
    public WeightRepository firstRepository;
    public WeightRepository secondRepository;
    public Object result;
    public int label;
    public final WeightRepository owner;

    public UserWeightGoalContinuation(WeightRepository weightRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation ){
        super(continuation);
        owner = weightRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj){
        result = obj;
        label = label | 0x80000000;
        return owner.getUserWeightGoalKGWithDefaultValue(null, this);
    }
}
