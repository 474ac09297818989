/*
 * Holds the suspended state of DownloadManager.splashDownload: the resumed result, the label, and
 * slots for a Context, a SplashActivity, a ChallengeConfig and a second DownloadManager reference.
 * On resume it stores the result, sets the sign bit of label and calls splashDownload on the final
 * owner2.
 */
package download;

import android.content.Context;

import priritix.zero.fastingtracker.weightloss.page.start.SplashActivity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.data.download.DownloadManager", f = "DownloadManager.kt", l = {33,
        33, 38}, m = "splashDownload")
public final class SplashDownloadContinuation extends ContinuationImpl {

    public Context context;

    public final  DownloadManager owner2;
    // A mutable slot separate from owner2. The re-entry below never reads it.
    public DownloadManager owner;
    public ChallengeConfig request;

    public SplashActivity splashActivity;

    public Object result;
    public int label;

    public SplashDownloadContinuation(DownloadManager downloadManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner2 = downloadManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters with a null activity and false, so only this object carries the earlier state.
        return owner2.splashDownload(null, false, this);
    }
}
