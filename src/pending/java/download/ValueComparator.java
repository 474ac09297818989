package download;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ValueComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((CloudRecipeDownloadHelper.ConfigEntry) obj2).recipeId, ((CloudRecipeDownloadHelper.ConfigEntry) obj).recipeId);
    }
}
