/*
 * Holds the suspended state of CloudRecipeDownloadHelper.checkData. Besides the result and label
 * it has slots for a Context, a JSONArray and an iterator, the ArrayLists index, names, urls and
 * ids, an isUpdated flag and a helper reference. On resume it saves the result, sets the sign bit
 * of label and calls checkData on the owner again.
 */
package download;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.data.download.CloudRecipeDownloadHelper", f = "CloudRecipeDownloadHelper.kt", l = {113,
        120}, m = "checkData")
public final class RecipeCheckDataContinuation extends ContinuationImpl {

    public Context context;

    public final  CloudRecipeDownloadHelper owner;
    public JSONArray array;
    public Iterator iterator;
    public ArrayList index;
    public CloudRecipeDownloadHelper helper;
    public boolean isUpdated;

    public Object result;
    public int label;

    public ArrayList names;

    public ArrayList urls;

    public ArrayList ids;

    public RecipeCheckDataContinuation(CloudRecipeDownloadHelper recipeHelper, ContinuationImpl continuation) {
        super(continuation);
        this.owner = recipeHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The context is null and the flag is false on re-entry, so only this object brings
        // earlier values back.
        return owner.checkData(null, false, this);
    }
}
