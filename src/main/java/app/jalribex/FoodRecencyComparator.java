/*
 * Compares two Item objects by a time per item. The time is looked up in the map given to the
 * constructor under the item's id, or taken from the item's own timestamp when the map is null or
 * lacks that id.
 */
package app.jalribex;

import app.model.Item;

import java.util.Comparator;
import java.util.HashMap;

public final class FoodRecencyComparator<T> implements Comparator {
    public final HashMap recentTimes;

    public FoodRecencyComparator(HashMap hashMap) {
        this.recentTimes = hashMap;
    }

    // Most recently used first; falls back to the stored timestamp
    @Override // java.util.Comparator
    public final int compare(Object t1, Object t2) {
        Item item2 = (Item) t2;
        HashMap hashMap = this.recentTimes;
        Long time2;
        if (hashMap == null || (time2 = (Long) hashMap.get(item2.getId())) == null) {
            time2 = item2.getTimestamp();
        }
        Item item = (Item) t1;
        Long l;
        if (hashMap == null || (l = (Long) hashMap.get(item.getId())) == null) {
            l = item.getTimestamp();
        }
        // The arguments are swapped to sort descending. If t1 has 500 from the map and t2 has
        // timestamp 300, compareValues(300, 500) is negative, so t1 sorts first.
        return kotlin.comparisons.ComparisonsKt.compareValues(time2, l);
    }
}
