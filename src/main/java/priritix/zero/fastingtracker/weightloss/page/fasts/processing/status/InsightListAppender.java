/*
 * Callback that appends each batch of insights it receives to the list passed in at construction,
 * so repeated calls build up that list in arrival order.
 */
package priritix.zero.fastingtracker.weightloss.page.fasts.processing.status;

import java.util.ArrayList;
import java.util.List;

import app.model.InsightItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Adds a list of insights to the status page's list. */
public final class InsightListAppender implements Function1<List<InsightItem>, Unit> {
    public final ArrayList<InsightItem> items;

    public InsightListAppender(ArrayList<InsightItem> items) {
        this.items = items;
    }

    @Override
    public Unit invoke(List<InsightItem> list) {
        // Duplicates are kept, since ArrayList.addAll does not check for them.
        items.addAll(list);
        return Unit.INSTANCE;
    }
}
