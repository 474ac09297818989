/*
 * Holds the suspended state of CloudChallengeDownloadHelper.checkData. Beside the result and label
 * it keeps a Context, an ArrayList, an isUpdated flag and a helper reference. invokeSuspend saves
 * the resumed value, sets the sign bit of label and calls checkData on the owner again.
 */
package download;

import android.content.Context;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.data.download.CloudChallengeDownloadHelper", f = "CloudChallengeDownloadHelper.kt", l = 104, m = "checkData")
public final class CheckDataContinuation extends ContinuationImpl {

    public Context context;

    public final  CloudChallengeDownloadHelper owner;
    public ArrayList index;
    public boolean isUpdated;
    public CloudChallengeDownloadHelper helper;

    public Object result;
    public int label;

    public CheckDataContinuation(CloudChallengeDownloadHelper challengeHelper, ContinuationImpl continuation) {
        super(continuation);
        this.owner = challengeHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The re-entry passes a null context and false, so neither argument carries the earlier
        // values.
        return owner.checkData(null, false, this);
    }
}
