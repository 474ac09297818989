/*
 * Orders Item objects by the length of their item key, shortest first. Keys of equal length
 * compare as equal, so a stable sort keeps their input order.
 */
package app.jalribex;

import app.model.Item;

import java.util.Comparator;

public final class FoodNameLengthComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t1, Object t2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(Integer.valueOf(((Item) t1).getItemKey().length()), Integer.valueOf(((Item) t2).getItemKey().length()));
    }
}
