/*
 * Orders RecipeCache.ConfigEntry items by recipe id, largest first, because the second argument's
 * id is compared against the first's.
 */
package download;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ValueComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((RecipeCache.ConfigEntry) obj2).getRecipeId(), ((RecipeCache.ConfigEntry) obj).getRecipeId());
    }
}
