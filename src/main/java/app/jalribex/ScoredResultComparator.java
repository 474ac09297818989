/*
 * Orders FoodSearchAdapter.ItemData entries by label in ascending order, using the labels' natural
 * ordering through compareValues.
 */
package app.jalribex;

import java.util.Comparator;

public final class ScoredResultComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t1, Object t2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((FoodSearchAdapter.ItemData) t1).getLabel(), ((FoodSearchAdapter.ItemData) t2).getLabel());
    }
}
