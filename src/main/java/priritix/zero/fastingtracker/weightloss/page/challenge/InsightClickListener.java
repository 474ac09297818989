/*
 * Each tapped insight is looked up in the adapter currently set on the activity's insight
 * RecyclerView. The article reader then opens on that adapter's whole list at the tapped position,
 * with the adapter's scene source passed along.
 */
package priritix.zero.fastingtracker.weightloss.page.challenge;

import app.model.InsightItem;
import app.ui2.InsightFeedbackTracker;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import o3.InsightAdapter;

/** A tapped insight of the challenge progress page opens in the article reader, among the page's insights. */
public final class InsightClickListener implements Function1<InsightItem, Unit> {
    public final ChallengeProcessActivity activity;

    public InsightClickListener(ChallengeProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(InsightItem item) {
        InsightAdapter adapter = (InsightAdapter) this.activity.getInsightRecyclerView().getAdapter();
        int index = adapter.items.indexOf(item);
        // An item not found in the adapter's list gives -1 and opens nothing.
        if (index >= 0) {
            InsightFeedbackTracker.ArticleLauncher.open(this.activity, adapter.items, index, adapter.scene.from, false);
        }
        return Unit.INSTANCE;
    }
}
