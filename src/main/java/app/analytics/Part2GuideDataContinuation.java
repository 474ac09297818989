/*
 * Holds the state of a suspended ProfileReporter call and resumes it. invokeSuspend records the
 * incoming value, sets the sign bit of stateBits and calls buildHealthJson again with a null first
 * argument and this object as its continuation.
 */
package app.analytics;

import android.content.Context;

import org.json.JSONObject;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.utils.analytics.UserProfileAnalyticsUtil", f = "UserProfileAnalyticsUtil.kt", l = {0x1A7}, m = "getPart2GuideData")
public final class Part2GuideDataContinuation extends ContinuationImpl {
    public Object result;
    public final ProfileReporter reporter;
    public int stateBits;
    // These fields are not touched here; only result and stateBits change.
    public ProfileReporter spilledReporter;
    public String text;
    public Context context;
    public JSONObject guideJson;
    public JSONObject profileJson;

    public Part2GuideDataContinuation(ProfileReporter reporter, Continuation completion) {
        super(completion);
        this.reporter = reporter;
    }

    @Override
    public Object invokeSuspend(Object value) {
        this.result = value;
        stateBits |= -2147483648;
        ProfileReporter instance = ProfileReporter.INSTANCE;
        // JSONException is checked, so it is wrapped in a RuntimeException to leave invokeSuspend.
        try { return reporter.buildHealthJson(null, this); } catch (org.json.JSONException e) { throw new RuntimeException(e); }
    }
}
