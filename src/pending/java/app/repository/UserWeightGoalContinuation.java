package app.repository;

@Xc.f_2(c = "priritix.zero.fastingtracker.weightloss.data.repository.WeightRepository", f = "WeightRepository.kt", l = 260, m = "getUserWeightGoalKGWithDefaultValue")
public final class UserWeightGoalContinuation extends Xc.d_2{
    public WeightRepository firstRepository;
    public WeightRepository secondRepository;
    public Object result;
    public int label;
    public final WeightRepository owner;

    public UserWeightGoalContinuation(WeightRepository weightRepository, Xc.d_2 continuation ){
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
