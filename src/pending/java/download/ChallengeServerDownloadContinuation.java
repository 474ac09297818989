/*
 * Holds the suspended state of CloudChallengeDownloadHelper.serverDownload, keeping a Context, a
 * key and a path next to the resumed result and the label. invokeSuspend stores the result, sets
 * the sign bit of label and re-enters serverDownload for the stored owner.
 */
package download;

import android.content.Context;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.data.download.CloudChallengeDownloadHelper", f = "CloudChallengeDownloadHelper.kt", l = 230, m = "serverDownload")
public final class ChallengeServerDownloadContinuation extends ContinuationImpl {

    public Context context;

    public final  CloudChallengeDownloadHelper owner;
    public String key;

    public Object result;
    public int label;

    public String path;

    public ChallengeServerDownloadContinuation(CloudChallengeDownloadHelper challengeHelper, ContinuationImpl continuation) {
        super(continuation);
        this.owner = challengeHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The five remaining arguments are passed as null, so this object is all the state the
        // call gets back.
        return CloudChallengeDownloadHelper.serverDownload(owner, null, null, null, null, null, this);
    }
}
