/*
 * Suspending task that fetches preset items for a list of ids at a given offset and has no
 * suspension point of its own. It builds query text from the ids and their permutations with
 * Permutations.buildTextWithDefaults and runs the resulting query through the PresetDao from
 * FoodRepository. It drops items whose id is already a key of the results map, logs the offset and
 * the number kept, and returns what Rc.t_2.O makes of the kept list. A missing DAO gives an empty
 * list.
 */
package app.jalribex;

import android.content.Context;

import app.analytics.Logger;
import app.data.dao.PresetDao;
import app.model.Item;
import app.repository.FoodRepository;
import app.text.Strings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexSearchProcessor$performPaginationSearch$2", f = "JalriBexSearchProcessor.kt", l = {}, m = "invokeSuspend")
public final class JalriBexPaginationSearchTask extends SuspendLambda implements Function2 {
    public final List<String> $ids;
    public final int $offset;
    public final Context $context;
    // Holds the items already gathered, keyed by id. Only its keys are read here, and it is never
    // changed.
    public final HashMap $results;

    public JalriBexPaginationSearchTask(List list, int i, Context context, HashMap hashMap, Continuation continuation) {
        super(2, continuation);
        this.$ids = list;
        this.$offset = i;
        this.$context = context;
        this.$results = hashMap;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new JalriBexPaginationSearchTask(this.$ids, this.$offset, this.$context, this.$results, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((JalriBexPaginationSearchTask) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List list = this.$ids;
        // Permutations receives a new ArrayList built from the ids, not the list held in $ids
        // itself.
        String buildTextWithDefaults = Permutations.buildTextWithDefaults(list, Permutations.permutations(new ArrayList((Collection) list)), this.$offset, 10, false, false, 96);
        R4.C_2 querySpec = new R4.C_2(buildTextWithDefaults);
        FoodRepository.instance.getClass();
        PresetDao presetDao = FoodRepository.getPresetDao(this.$context);
        HashMap hashMap = this.$results;
        ArrayList arrayList;
        if (presetDao != null) {
            Iterable iterable = presetDao.query(querySpec);
            arrayList = new ArrayList();
            // Skip foods that are already among the results
            for (Object obj2 : iterable) {
                // Example: if the map already has id a and the query returns items a and b, only b
                // is kept and the log reports a count of 1.
                if (!hashMap.containsKey(((Item) obj2).id)) {
                    arrayList.add(obj2);
                }
            }
        } else {
            // With no DAO the task still logs and returns, reporting a count of 0.
            arrayList = new ArrayList();
        }
        int size = arrayList.size();
        Logger.log(Strings.decode("", "") + this.$offset
                + Strings.decode("", "") + size);
        return Rc.t_2.O(arrayList);
    }
}
