/*
 * Resumption state for the helper's handlePaginationSearch. mainHelper, page and value keep that
 * call's values between suspension points. invokeSuspend saves the result, sets the sign bit of
 * stateFlags, and calls handlePaginationSearch again with null arguments and this continuation.
 */
package app.jalribex;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexSearchHelper", f = "JalriBexSearchHelper.kt", l = {225, 228, 233}, m = "handlePaginationSearch")
public final class HandlePaginationSearchContinuation extends ContinuationImpl {
    public JalriBexSearchHelper mainHelper;
    public Object rawResult;
    public int page;
    public int stateFlags;
    public Object value;
    public final JalriBexSearchHelper helper;

    public HandlePaginationSearchContinuation(JalriBexSearchHelper jalriBexSearchHelper, ContinuationImpl completion) {
        super(completion);
        this.helper = jalriBexSearchHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.rawResult = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        // The final helper field is always the receiver, whatever mainHelper holds.
        return this.helper.handlePaginationSearch(null, null, this);
    }
}
