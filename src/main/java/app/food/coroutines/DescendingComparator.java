/*
 * Orders BodyPartModel items by timestamp, newest first, because compareValues is given the second
 * argument's timestamp before the first's.
 */
package app.food.coroutines;

import app.model.BodyPartModel;

import java.util.Comparator;

public final class DescendingComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object a, Object b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((BodyPartModel) b).getTimestamp(), ((BodyPartModel) a).getTimestamp());
    }
}
