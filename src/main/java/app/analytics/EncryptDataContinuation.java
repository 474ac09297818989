/*
 * Holds the state of a suspended ProfileReporter call and resumes it. The coroutine machinery
 * hands the awaited step's value to invokeSuspend, which stores it in result, flags stateBits and
 * calls buildUserInfo again with a null first argument and this object as its continuation.
 */
package app.analytics;

import android.content.Context;

import org.json.JSONObject;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.utils.analytics.UserProfileAnalyticsUtil", f = "UserProfileAnalyticsUtil.kt", l = {150, 162}, m = "getEncryptData")
public final class EncryptDataContinuation extends ContinuationImpl {
    // Nothing in this class reads or writes these; they are public for code outside it.
    public Object spilledValue;
    public Object result;
    public final ProfileReporter reporter;
    public int stateBits;
    public String text;
    public JSONObject json;
    public String extraText;
    public JSONObject extraJson;
    public Context context;

    public EncryptDataContinuation(ProfileReporter reporter, Continuation completion) {
        super(completion);
        this.reporter = reporter;
    }

    @Override
    public Object invokeSuspend(Object value) {
        this.result = value;
        // -2147483648 is Integer.MIN_VALUE, so only the sign bit is set and the low bits of
        // stateBits are kept.
        this.stateBits |= -2147483648;
        ProfileReporter instance = ProfileReporter.INSTANCE;
        return this.reporter.buildUserInfo(null, ((Continuation)this));
    }
}
