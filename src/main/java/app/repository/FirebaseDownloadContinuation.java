/*
 * Keeps the suspended state of PresetFoodDbManager.reportFirebase in fields (the two names, the
 * context, the result and the label) so a resumed call can continue from where it stopped.
 */
package app.repository;

import android.content.Context;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.data.repository.PresetFoodDbManager", f = "PresetFoodDbManager.kt", l = 283, m = "firebaseDownload")
public final class FirebaseDownloadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl{
    public String localName;
    public String remoteName;
    public Object result;
    public Context context;
    public int label;
    public final PresetFoodDbManager owner ;

    public FirebaseDownloadContinuation(PresetFoodDbManager presetFoodDbManager, kotlin.coroutines.jvm.internal.ContinuationImpl continuation){
        super(continuation);
        this.owner = presetFoodDbManager;
    }

    @Override
    public final Object invokeSuspend(Object obj){
        this.result = obj;
        // The top bit of label marks this as a resumption; reportFirebase is re-entered with null
        // arguments, and these saved fields carry the state instead.
        this.label = this.label | 0x80000000;
        return owner.reportFirebase(null, null, null, null, null, this);
    }


}
