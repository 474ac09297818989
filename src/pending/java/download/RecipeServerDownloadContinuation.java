/*
 * Holds the suspended state of CloudRecipeDownloadHelper.serverDownload, keeping a Context, a key
 * and a path with the resumed result and label. On resume it saves the result, sets the sign bit
 * on label and re-enters serverDownload for the stored owner.
 */
package download;

import android.content.Context;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.data.download.CloudRecipeDownloadHelper", f = "CloudRecipeDownloadHelper.kt", l = 281, m = "serverDownload")
public final class RecipeServerDownloadContinuation extends ContinuationImpl {

    public Context context;

    public final  CloudRecipeDownloadHelper owner;
    public String key;

    public Object result;
    public int label;

    public String path;

    public RecipeServerDownloadContinuation(CloudRecipeDownloadHelper recipeHelper, ContinuationImpl continuation) {
        super(continuation);
        this.owner = recipeHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Nulls fill the five remaining arguments, so this continuation carries all state back.
        return CloudRecipeDownloadHelper.serverDownload(owner, null, null, null, null, null, this);
    }
}
