/*
 * Holds the state of YGuideStartLifestyleActivity's suspending startAnim across its suspensions;
 * startTime and startAnimActivity keep values between them. invokeSuspend stores the result, marks
 * resumption and re-enters startAnim through accessStartAnim with this continuation.
 */
package guide;

import priritix.zero.fastingtracker.weightloss.page.start.YGuideStartLifestyleActivity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.start.YGuideStartLifestyleActivity", f = "YGuideStartLifestyleActivity.kt", l = {226, 280, 288}, m = "startAnim")
public final class StartAnimContinuation2 extends ContinuationImpl {
    public long startTime;
    public Object result;
    public final YGuideStartLifestyleActivity activity;
    public YGuideStartLifestyleActivity startAnimActivity;
    public int state;

    public StartAnimContinuation2(YGuideStartLifestyleActivity activity, ContinuationImpl completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // 0x80000000 is the sign bit, the same resumption marker as Integer.MIN_VALUE.
        this.state |= 0x80000000;
        return YGuideStartLifestyleActivity.accessStartAnim(this.activity, this);
    }
}
