/*
 * Resumes a suspended getWeightAsync call. The value handed back goes into result, the sign bit of
 * stateBits is set, and getWeightAsync runs again with null and this object.
 */
package app.analytics;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.utils.analytics.UserProfileAnalyticsUtil", f = "UserProfileAnalyticsUtil.kt", l = {0x1B6}, m = "getNowWeight")
public final class NowWeightContinuation extends ContinuationImpl {
    public ProfileReporter spilledReporter;
    public Object result;
    public final ProfileReporter reporter;
    public int stateBits;

    public NowWeightContinuation(ProfileReporter reporter, Continuation completion) {
        super(completion);
        this.reporter = reporter;
    }

    @Override
    public Object invokeSuspend(Object value) {
        this.result = value;
        stateBits |= -2147483648;
        return reporter.getWeightAsync(null, this);
    }
}
