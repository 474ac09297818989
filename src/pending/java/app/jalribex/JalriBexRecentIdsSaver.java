/*
 * Suspending task that writes a JalriBexSearchHelper's queued food ids back to the preset store as
 * recent items. It loads the stored items for the queued ids through the PresetDao, updates each
 * one's time, sets its flags and rank to 1, and inserts the list again through a second DAO
 * lookup. All of this runs synchronously inside invokeSuspend and blocks whichever thread the
 * caller's dispatcher provides; JalriBexRecentIdsUpdater runs it through withContext. An Exception
 * in the DAO work is printed, and the task still returns Unit.
 */
package app.jalribex;

import app.data.dao.PresetDao;
import app.model.Item;
import app.repository.FoodRepository;
import app.text.Strings;
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexSearchActivity;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexSearchHelper$updateRecentFoodIdSet$1$1", f = "JalriBexSearchHelper.kt", l = {55}, m = "invokeSuspend")
public final class JalriBexRecentIdsSaver extends SuspendLambda implements Function2 {
    public int label;
    public final JalriBexSearchHelper this$0;

    public JalriBexRecentIdsSaver(JalriBexSearchHelper jalriBexSearchHelper, Continuation<? super JalriBexRecentIdsSaver> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = jalriBexSearchHelper;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new JalriBexRecentIdsSaver(this.this$0, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((JalriBexRecentIdsSaver) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(Strings.decode("",
                        ""));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            FoodRepository foodRepository = FoodRepository.instance;
            JalriBexSearchHelper jalriBexSearchHelper = this.this$0;
            JalriBexSearchActivity activity = jalriBexSearchHelper.activity;
            ArrayList<String> queuedIds = jalriBexSearchHelper.queuedIds;
            HashMap<String, Long> foodTimestamps = jalriBexSearchHelper.foodTimestamps;
            this.label = 1;
            foodRepository.getClass();
            Object result;
            save: {
                try {
                    PresetDao presetDao = FoodRepository.getPresetDao(activity);
                    ArrayList list;
                    if (presetDao != null) {
                        list = presetDao.findByIds(queuedIds);
                    } else {
                        list = null;
                    }
                    // A null list, which includes the case with no DAO, and an empty list both end
                    // the task early with nothing written.
                    if (list == null) {
                        result = Unit.INSTANCE;
                        break save;
                    }
                    if (list.isEmpty()) {
                        result = Unit.INSTANCE;
                        break save;
                    }
                    // Stamp each stored food with its recent-use time, falling back to now
                    for (Item item : (ArrayList<Item>) list) {
                        Long timestamp = foodTimestamps.get(item.id);
                        // Example: with foodTimestamps {x=1000} and queued ids x and y, x gets
                        // 1000 and y gets System.currentTimeMillis() at that moment.
                        item.timestamp = timestamp != null ? timestamp.longValue() : System.currentTimeMillis();
                        // flags and rank are overwritten with 1 for every stored item, whatever
                        // values they had before.
                        item.flags = 1;
                        item.rank = 1;
                    }
                    FoodRepository.instance.getClass();
                    // The DAO is looked up again for the insert. If that lookup returns null, the
                    // changed items are not saved.
                    PresetDao presetDao2 = FoodRepository.getPresetDao(activity);
                    if (presetDao2 != null) {
                        presetDao2.insertAll(list);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                result = Unit.INSTANCE;
            }
            if (result == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }
}
