/*
 * Holds the state of GuideIntroActivity's suspending getViewPagerItemView across a suspension: the
 * position, the activity, the pending result and a state word. On resumption, invokeSuspend stores
 * the result, marks the object as resuming and re-enters the function through
 * accessGetViewPagerItemView with this continuation.
 */
package guide;

import priritix.zero.fastingtracker.weightloss.page.start.GuideIntroActivity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.start.GuideIntroActivity", f = "GuideIntroActivity.kt", l = 211, m = "getViewPagerItemView")
public final class GetViewPagerItemViewContinuation extends ContinuationImpl {
    public int position;
    public final GuideIntroActivity owner;
    public Object result;
    public GuideIntroActivity activity;
    public int state;

    public GetViewPagerItemViewContinuation(GuideIntroActivity owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of state marks this object as resuming, so the re-entered function
        // can tell a resumption from a fresh call.
        this.state |= Integer.MIN_VALUE;
        return GuideIntroActivity.accessGetViewPagerItemView(this.owner, null, 0, 0, this);
    }
}
