/*
 * Resumption state for the helper's handleFirstPageSearch. mainHelper, query and list keep that
 * call's values between suspension points. invokeSuspend stores the incoming result, ORs the sign
 * bit into stateFlags to mark a resumption, and calls handleFirstPageSearch again with a null
 * query and this continuation.
 */
package app.jalribex;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexSearchHelper", f = "JalriBexSearchHelper.kt", l = {154, 157, 167, 168, 177, 190}, m = "handleFirstPageSearch")
public final class HandleFirstPageSearchContinuation extends ContinuationImpl {
    public JalriBexSearchHelper mainHelper;
    public String query;
    public List list;
    public Object rawResult;
    public int stateFlags;
    public final JalriBexSearchHelper helper;

    public HandleFirstPageSearchContinuation(JalriBexSearchHelper jalriBexSearchHelper, ContinuationImpl completion) {
        super(completion);
        this.helper = jalriBexSearchHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.rawResult = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        // The helper given at construction is the receiver every time; mainHelper is a separate
        // saved value.
        return this.helper.handleFirstPageSearch(null, this);
    }
}
