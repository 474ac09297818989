/*
 * Extends DescendingComparator's newest-first timestamp order with a tie-break. When timestamps
 * are equal, items are ordered by their DiaryEntry reader's created time, also newest first.
 */
package app.food.coroutines;

import app.model.BodyPartModel;
import app.model.DiaryEntry;

import java.util.Comparator;

public final class TieBreakComparator<T> implements Comparator {
    public final DescendingComparator primary;

    public TieBreakComparator(DescendingComparator comparator) {
        this.primary = comparator;
    }

    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        int compare = this.primary.compare(t, t2);
        if (compare == 0) {
            DiaryEntry reader2 = ((BodyPartModel) t2).getReader();
            // A missing reader counts as created time 0. On a tie, an item without a reader
            // therefore sorts after one whose reader has a positive created time.
            Long created2 = reader2 != null ? Long.valueOf(reader2.getCreatedTime()) : Long.valueOf(0L);
            DiaryEntry reader = ((BodyPartModel) t).getReader();
            compare = kotlin.comparisons.ComparisonsKt.compareValues(created2, reader != null ? reader.getCreatedTime() : 0L);
        }
        return compare;
    }
}
