/*
 * Carries checkFinishRecent's state across its suspension points for a given details activity.
 * resultActivity and item hold values that call needs after resuming. invokeSuspend records the
 * result, sets the sign bit of stateFlags to signal resumption, and re-enters the static
 * checkFinishRecent with this continuation and null and false arguments.
 */
package app.jalribex;

import app.model.DiaryEntry;

import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexDetailsActivity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexDetailsActivity", f = "JalriBexDetailsActivity.kt", l = {1431, 1433, 1440, 1442, 1448}, m = "checkFinishRecent")
public final class CheckFinishRecentContinuation extends ContinuationImpl {
    public Object result;
    public int stateFlags;
    public final JalriBexDetailsActivity activity;
    public JalriBexDetailsActivity resultActivity;
    public DiaryEntry item;

    public CheckFinishRecentContinuation(JalriBexDetailsActivity jalriBexDetailsActivity, ContinuationImpl completion) {
        super(completion);
        this.activity = jalriBexDetailsActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        JalriBexDetailsActivity activity = this.activity;
        // The activity captured at construction is passed back as the receiver; the other values
        // come from this continuation's fields.
        return JalriBexDetailsActivity.checkFinishRecent(activity, null, false, false, this);
    }
}
