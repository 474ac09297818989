/*
 * Orders Item objects mainly by the given FoodRecencyComparator and breaks ties in recency by
 * quantity, largest first.
 */
package app.jalribex;

import app.model.Item;

import java.util.Comparator;

public final class FoodScoreTieComparator<T> implements Comparator {
    public final FoodRecencyComparator baseComparator;

    public FoodScoreTieComparator(FoodRecencyComparator foodRecencyComparator) {
        this.baseComparator = foodRecencyComparator;
    }

    @Override // java.util.Comparator
    public final int compare(Object t1, Object t2) {
        int baseResult = this.baseComparator.compare(t1, t2);
        if (baseResult == 0) {
            // Only items with equal times reach this line. With quantities 2.0 and 5.0, the 5.0
            // item goes first.
            baseResult = kotlin.comparisons.ComparisonsKt.compareValues(Double.valueOf(((Item) t2).getQuantity()), Double.valueOf(((Item) t1).getQuantity()));
        }
        return baseResult;
    }
}
