/*
 * Holds the suspended state of the helper's addSearchFood between resumptions. Its fields keep
 * that call's values across suspension points. invokeSuspend stores the incoming result, sets the
 * top bit of stateFlags and calls addSearchFood again with null, zero and false arguments and this
 * continuation; by the Kotlin continuation convention, that bit marks a resumption.
 */
package app.jalribex;

import app.model.Item;

import java.io.Serializable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexSearchHelper", f = "JalriBexSearchHelper.kt", l = {75, 91, 93}, m = "addSearchFood")
public final class AddSearchFoodContinuation extends ContinuationImpl {
    public boolean flag;
    public Serializable foodPayload;
    public String query;
    public Object rawResult;
    public Item searchFood;
    public Object searchResult;
    public int stateFlags;
    public final JalriBexSearchHelper helper;

    public AddSearchFoodContinuation(JalriBexSearchHelper jalriBexSearchHelper, ContinuationImpl completion) {
        super(completion);
        this.helper = jalriBexSearchHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.rawResult = obj;
        // Integer.MIN_VALUE is the sign bit alone, so OR-ing it marks resumption while the low
        // bits that hold the label stay intact.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.helper.addSearchFood(null, null, null, 0L, false, null, null, this);
    }
}
