/*
 * Sorts RecipeStore.LikeRecord items by getTimestamp with the larger value first, because the
 * second argument is passed to compareValues first.
 */
package app.repository;

import java.util.Comparator;

public final class ByScoreDescending<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((RecipeStore.LikeRecord) obj2).getTimestamp(), ((RecipeStore.LikeRecord) obj).getTimestamp());
    }
}
