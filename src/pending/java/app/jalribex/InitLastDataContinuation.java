/*
 * Resumption state for the static initLastData of a details activity. invokeSuspend saves the
 * result in value, sets the sign bit of stateFlags to mark a resumption, and calls initLastData
 * again with false and this continuation.
 */
package app.jalribex;

import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexDetailsActivity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexDetailsActivity", f = "JalriBexDetailsActivity.kt", l = {835, 836}, m = "initLastData")
public final class InitLastDataContinuation extends ContinuationImpl {
    // Mutable slot for a value saved between suspension points, distinct from activity2.
    public JalriBexDetailsActivity activity;
    public int stateFlags;
    public Object value;
    // Fixed at construction and passed as the receiver on every resumption.
    public final JalriBexDetailsActivity activity2;

    public InitLastDataContinuation(JalriBexDetailsActivity jalriBexDetailsActivity, ContinuationImpl completion) {
        super(completion);
        this.activity2 = jalriBexDetailsActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        JalriBexDetailsActivity activity = this.activity2;
        return JalriBexDetailsActivity.initLastData(activity, false, this);
    }
}
