/*
 * Holds the state of a suspended ProfileReporter call and resumes it. invokeSuspend stores the
 * incoming value in resultValue, sets the sign bit of stateBits and calls buildProfileJson again
 * with a null first argument and itself as continuation.
 */
package app.analytics;

import android.content.Context;

import org.json.JSONObject;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.utils.analytics.UserProfileAnalyticsUtil", f = "UserProfileAnalyticsUtil.kt", l = {0xE7}, m = "getGuideData")
public final class GuideDataContinuation extends ContinuationImpl {
    public Object resultValue;
    public final ProfileReporter reporter;
    public JSONObject guideJson;
    // Nothing in this class writes result, guideJson, profileJson, context or text.
    public ProfileReporter result;
    public int stateBits;
    public JSONObject profileJson;
    public Context context;
    public String text;

    public GuideDataContinuation(ProfileReporter reporter, Continuation completion) {
        super(completion);
        this.reporter = reporter;
    }

    @Override
    public Object invokeSuspend(Object value) {
        this.resultValue = value;
        this.stateBits |= -2147483648;
        ProfileReporter instance = ProfileReporter.INSTANCE;
        // JSONException is checked and invokeSuspend declares none, so it is wrapped in a
        // RuntimeException.
        try { return this.reporter.buildProfileJson(null, ((Continuation)this)); } catch (org.json.JSONException e) { throw new RuntimeException(e); }
    }
}
