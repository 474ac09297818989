/*
 * Holds the suspended state of BaseResourceDownload.checkAndUpdateData: the resumed result, the
 * label, and slots for a Context and a BaseResourceDownload. On resume it stores the result, sets
 * the sign bit of label and calls checkAndUpdateData on the downloader again.
 */
package download;

import android.content.Context;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.data.download.BaseResourceDownload", f = "BaseResourceDownload.kt", l = {53,
        56, 60}, m = "checkAndUpdateData")
public final class CheckAndUpdateContinuation extends ContinuationImpl {

    public Context context;

    public final  BaseResourceDownload downloader;

    public BaseResourceDownload resourceMapping;

    public Object result;
    public int label;

    public CheckAndUpdateContinuation(BaseResourceDownload baseResourceDownload, ContinuationImpl continuation) {
        super(continuation);
        this.downloader = baseResourceDownload;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The context is null and the flag is false on re-entry, so only this object carries state
        // back.
        return downloader.checkAndUpdateData(null, false, this);
    }
}
