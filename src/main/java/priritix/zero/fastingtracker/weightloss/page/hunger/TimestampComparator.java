/*
 * Comparator that sorts HungerLog records by date, latest first; UpdateHistoryTask sorts with it
 * before locating the selected record.
 */
package priritix.zero.fastingtracker.weightloss.page.hunger;

import java.util.Comparator;

import app.model.HungerLog;

/** Orders history records from newest to oldest. */
public final class TimestampComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        // Passing t2 before t is what makes the order descending.
        return kotlin.comparisons.ComparisonsKt.compareValues(((HungerLog) t2).getDate(), ((HungerLog) t).getDate());
    }
}
