/*
 * Holds the suspended state of DownloadManager.checkIntroLoginSuccess: the resumed result, the
 * label and an Activity slot. On resume it records the result, sets the sign bit on label and
 * calls checkIntroLoginSuccess on the owner again.
 */
package download;

import android.app.Activity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.data.download.DownloadManager", f = "DownloadManager.kt", l = {88,
        89}, m = "checkIntroLoginSuccess")
public final class CheckIntroLoginContinuation extends ContinuationImpl {

    public final  DownloadManager owner;

    public Activity activity;

    public Object result;
    public int label;

    public CheckIntroLoginContinuation(DownloadManager downloadManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = downloadManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The activity argument is null here, so only this object carries state back in.
        return owner.checkIntroLoginSuccess(null, this);
    }
}
