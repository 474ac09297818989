/*
 * Handles a tap on an insight by finding the item's position in the status activity's insight
 * adapter and opening the article reader on that whole list at that position, using the adapter
 * scene's source. It gets the adapter from the recycler each time it runs.
 */
package priritix.zero.fastingtracker.weightloss.page.fasts.processing.status;

import androidx.recyclerview.widget.RecyclerView;

import app.model.InsightItem;
import app.ui2.InsightFeedbackTracker;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import o3.InsightAdapter;

/** A tapped insight of the status page opens in the article reader, among the page's insights. */
public final class InsightClickHandler implements Function1<InsightItem, Unit> {
    public final FastingStatusActivity activity;

    public InsightClickHandler(FastingStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(InsightItem item) {
        InsightAdapter adapter = (InsightAdapter) ((RecyclerView) activity.insightRecycler$delegate.getValue()).getAdapter();
        int index = adapter.items.indexOf(item);
        // An item no longer in the adapter's list (indexOf gives -1) opens nothing.
        if (index >= 0) {
            InsightFeedbackTracker.ArticleLauncher.open(activity, adapter.items, index, adapter.scene.from, false);
        }
        return Unit.INSTANCE;
    }
}
