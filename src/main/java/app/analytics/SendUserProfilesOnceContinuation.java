/*
 * Resumes a suspended ProfileReporter call. invokeSuspend stores the value handed back, sets the
 * sign bit of stateBits and calls checkDailyReminder again with a null first argument and itself
 * as continuation.
 */
package app.analytics;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.utils.analytics.UserProfileAnalyticsUtil", f = "UserProfileAnalyticsUtil.kt", l = {0x55}, m = "sendUserProfilesOnce")
public final class SendUserProfilesOnceContinuation extends ContinuationImpl {
    public Object result;
    public final ProfileReporter reporter;
    public int stateBits;

    public SendUserProfilesOnceContinuation(ProfileReporter reporter, Continuation completion) {
        super(completion);
        this.reporter = reporter;
    }

    @Override
    public Object invokeSuspend(Object value) {
        this.result = value;
        // Integer.MIN_VALUE is -2147483648, so only the top bit is added.
        this.stateBits |= -2147483648;
        return this.reporter.checkDailyReminder(null, ((Continuation)this));
    }
}
