/*
 * Holds the suspended state of DownloadManager.lowLevel, keeping a Context, an Activity and a
 * UserProfilePictureDownloadRepository slot beside the resumed result and label. invokeSuspend
 * stores the result, sets the sign bit on label and re-enters lowLevel on the owner passed to the
 * constructor.
 */
package download;

import android.app.Activity;
import android.content.Context;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.data.download.DownloadManager", f = "DownloadManager.kt", l = {67,
        71, 77, 77, 80}, m = "lowLevel")
public final class LowLevelContinuation extends ContinuationImpl {

    public Context context;

    public final  DownloadManager owner;
    public UserProfilePictureDownloadRepository repository;

    public Object result;
    public int label;

    public Activity activity;

    public LowLevelContinuation(DownloadManager downloadManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = downloadManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        DownloadManager downloadManager = DownloadManager.instance;
        // The call goes to the owner field, not the local read from DownloadManager.instance. Its
        // first argument is null.
        return owner.lowLevel(null, this);
    }
}
