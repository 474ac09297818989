/*
 * Holds the state of YGuideWeightCompareActivity's suspending setTitle across a suspension; the
 * unit, repository and activity fields carry values over. invokeSuspend saves the incoming result,
 * marks the object as resuming and re-enters setTitle through accessSetTitle with this
 * continuation.
 */
package guide;

import app.model.WeightUnit;
import app.repository.WeightRepository;
import priritix.zero.fastingtracker.weightloss.page.start.YGuideWeightCompareActivity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.start.YGuideWeightCompareActivity", f = "YGuideWeightCompareActivity.kt", l = 124, m = "setTitle")
public final class SetTitleContinuation extends ContinuationImpl {
    public final YGuideWeightCompareActivity owner;
    public Object result;
    public int state;
    public WeightUnit unit;
    public WeightRepository repository;
    public YGuideWeightCompareActivity activity;

    public SetTitleContinuation(YGuideWeightCompareActivity owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of state tells the re-entered function that it is resuming with this
        // continuation, not being called anew.
        this.state |= Integer.MIN_VALUE;
        return YGuideWeightCompareActivity.accessSetTitle(this.owner, this);
    }
}
