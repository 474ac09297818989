/*
 * Resumes a suspended ProfileReporter call. invokeSuspend stores the value handed back in result,
 * sets the sign bit of stateBits and calls sendDeviceReport again with null and this object as
 * continuation.
 */
package app.analytics;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.utils.analytics.UserProfileAnalyticsUtil", f = "UserProfileAnalyticsUtil.kt", l = {98}, m = "sendUserProfileToServer")
public final class SendUserProfileContinuation extends ContinuationImpl {
    public Object result;
    public final ProfileReporter reporter;
    public ProfileReporter spilledReporter;
    // step and stateBits are separate counters; this class changes only stateBits.
    public int step;
    public int stateBits;
    public String text;
    public String extraText;
    public Context context;

    public SendUserProfileContinuation(ProfileReporter reporter, Continuation completion) {
        super(completion);
        this.reporter = reporter;
    }

    @Override
    public Object invokeSuspend(Object value) {
        this.result = value;
        // Integer.MIN_VALUE sets just the sign bit; other bits stay.
        this.stateBits |= -2147483648;
        ProfileReporter instance = ProfileReporter.INSTANCE;
        return this.reporter.sendDeviceReport(null, ((Continuation)this));
    }
}
