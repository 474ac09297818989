/*
 * Orders Item objects by quantity, largest first, by passing t2 before t1. With quantities 3 and
 * 1, the item with 3 goes ahead.
 */
package app.jalribex;

import app.model.Item;

import java.util.Comparator;

public final class FoodScoreDescComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t1, Object t2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((Item) t2).getQuantity(), ((Item) t1).getQuantity());
    }
}
