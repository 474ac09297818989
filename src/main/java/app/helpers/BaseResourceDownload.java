/*
 * Runs as a two-argument suspend lambda: invoke builds a fresh instance through create and runs
 * invokeSuspend at once. invokeSuspend never suspends; it loads the entries, builds the text,
 * writes the file and returns a DataUtils.FileKey. With no entries, an empty file is written and
 * both counts are 0.
 */
package app.helpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;

import download.RecipeCache;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity;

/** The IO step of the debug page's cloud-recipe export: writes one line "id,version" per cached cloud recipe
 *  into a file in the cache dir and gives that file with the count of recipes and of distinct ids. */
public final class BaseResourceDownload extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DebugLanguageActivity $activity;

    public BaseResourceDownload(DebugLanguageActivity activity, Continuation<? super BaseResourceDownload> continuation) {
        // The arity 2 matches Function2, so the lambda takes a scope and a continuation.
        super(2, (Continuation) continuation);
        this.$activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BaseResourceDownload(this.$activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((BaseResourceDownload) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine was resumed with a failure, that failure is rethrown before any work
        // starts.
        ResultKt.throwOnFailure(obj);
        List<RecipeCache.ConfigEntry> entries = DataUtils.loadCounts(this.$activity, Collections.emptyList());
        StringBuilder sb = new StringBuilder();
        // Counts distinct ids apart from the lines; for example, entries (5,1), (5,2) and (7,1)
        // give 3 lines, a count of 3 and 2 distinct ids.
        java.util.HashSet<Integer> ids = new java.util.HashSet<>();
        for (RecipeCache.ConfigEntry entry : entries) {
            ids.add(entry.getRecipeId());
            sb.append(entry.getRecipeId()).append(',').append(entry.getVersion()).append('\n');
        }
        File file = new File(this.$activity.getCacheDir(), "cloud_recipes.csv");
        // The file name is fixed and the stream does not append, so each export overwrites the
        // last one.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(sb.toString().getBytes(DataUtils.getCHARSET()));
        } catch (java.io.IOException e) {
            // invokeSuspend cannot throw a checked exception, so a write failure fails the
            // coroutine as an unchecked exception.
            throw new RuntimeException(e);
        }
        return new DataUtils.FileKey(file, entries.size(), ids.size());
    }
}
