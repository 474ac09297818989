/*
 * Keeps the suspended state of YGuideStartEatingHabitActivity.startAnim between resumptions.
 * savedTime and savedActivity carry values across its suspension points, result holds the value
 * passed on resume, and label holds the resume point.
 */
package guide;

import Xc.ContinuationImpl;
import Xc.DebugMetadata;

import priritix.zero.fastingtracker.weightloss.page.start.YGuideStartEatingHabitActivity;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.start.YGuideStartEatingHabitActivity", f = "YGuideStartEatingHabitActivity.kt", l = {220, 265, 274}, m = "startAnim")
public final class StartAnimContinuation extends ContinuationImpl {
    public final YGuideStartEatingHabitActivity owner;
    public long savedTime;
    public YGuideStartEatingHabitActivity savedActivity;
    public Object result;
    public int label;

    public StartAnimContinuation(YGuideStartEatingHabitActivity yGuideStartEatingHabitActivity, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = yGuideStartEatingHabitActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before re-entering startAnim, which in the standard suspend
        // pattern marks a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return YGuideStartEatingHabitActivity.startAnim(this.owner, this);
    }
}
