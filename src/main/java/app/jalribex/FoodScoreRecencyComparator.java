/*
 * Orders Item objects by quantity, largest first, through the given FoodScoreDescComparator. Only
 * when quantities are equal does it compare recent-use time, newest first.
 */
package app.jalribex;

import app.model.Item;

import java.util.Comparator;
import java.util.HashMap;

public final class FoodScoreRecencyComparator<T> implements Comparator {
    public final FoodScoreDescComparator scoreComparator;
    public final HashMap recentTimes;

    public FoodScoreRecencyComparator(FoodScoreDescComparator foodScoreDescComparator, HashMap hashMap) {
        this.scoreComparator = foodScoreDescComparator;
        this.recentTimes = hashMap;
    }

    @Override // java.util.Comparator
    public final int compare(Object t1, Object t2) {
        int scoreResult = this.scoreComparator.compare(t1, t2);
        if (scoreResult == 0) {
            Item item = (Item) t2;
            HashMap hashMap = this.recentTimes;
            Long l;
            // Each item's time comes from the map under its id, or from its own timestamp when the
            // map is null or has no entry.
            if (hashMap == null || (l = (Long) hashMap.get(item.getId())) == null) {
                l = item.getTimestamp();
            }
            Item item2 = (Item) t1;
            Long l2;
            if (hashMap == null || (l2 = (Long) hashMap.get(item2.getId())) == null) {
                l2 = item2.getTimestamp();
            }
            // t2's time is passed first, so for equal quantities an item used at 900 sorts before
            // one used at 400.
            scoreResult = kotlin.comparisons.ComparisonsKt.compareValues(l, l2);
        }
        return scoreResult;
    }
}
