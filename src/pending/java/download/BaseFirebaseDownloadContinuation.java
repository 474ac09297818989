/*
 * Holds the suspended state of BaseResourceDownload.firebaseDownload: the resumed result, the
 * label, and slots for a Context, a path and a BaseResourceDownload. On resume it stores the
 * result, sets the sign bit of label and re-enters the static firebaseDownload with the same
 * downloader.
 */
package download;

import android.content.Context;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.data.download.BaseResourceDownload", f = "BaseResourceDownload.kt", l = 169, m = "firebaseDownload")
public final class BaseFirebaseDownloadContinuation extends ContinuationImpl {

    public Context context;

    public final  BaseResourceDownload downloader;

    public BaseResourceDownload resourceMapping;

    public Object result;
    public int label;

    public String path;

    public BaseFirebaseDownloadContinuation(BaseResourceDownload baseResourceDownload, ContinuationImpl continuation) {
        super(continuation);
        this.downloader = baseResourceDownload;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The four other arguments are null, so this object is the only state handed back in.
        return BaseResourceDownload.firebaseDownload(downloader, null, null, null, null, this);
    }
}
