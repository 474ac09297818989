/*
 * Runs as a coroutine body that stores an Item through the preset DAO from FoodDbRepository,
 * carrying over flags and rank from any stored item found by the same id. The Item passed in is
 * changed in place before the insert.
 */
package app.repository;

import android.content.Context;

import app.data.dao.PresetDao;
import app.model.Item;

public final class AddServerFoodContinuation extends Xc.SuspendLambda implements ed.Function2 {

    public final Context context;

    public final Item item;

    public AddServerFoodContinuation(Context context, Item item, Vc.Continuation<? super AddServerFoodContinuation> continuation) {
        super(2, (Vc.Continuation) continuation);
        this.context = context;
        this.item = item;
    }

    @Override
    public final Vc.Continuation<Qc.Unit> create(Object obj, Vc.Continuation<?> continuation) {
        return (Vc.Continuation) new AddServerFoodContinuation(this.context, this.item, (Vc.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AddServerFoodContinuation) (Object) create((od.CoroutineScope) obj, (Vc.Continuation) obj2)).invokeSuspend(Qc.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Wc.CoroutineSingletons suspended = Wc.CoroutineSingletons.COROUTINE_SUSPENDED;
        Qc.ResultKt.throwOnFailure(obj);
        FoodDbRepository repository = FoodDbRepository.instance;
        Context context = this.context;
        repository.getClass();

        Item item = this.item;
        PresetDao dao = FoodDbRepository.getPresetFoodDao(context);
        // A null DAO skips the merge. The item is still stamped, and the second DAO lookup below
        // decides the return value.
        Item byName = dao != null ? dao.findByName(item.id) : null;
        if (byName != null) {
            item.flags = byName.flags;
            item.rank = byName.rank;
        }
        item.timestamp = System.currentTimeMillis();
        // Every item reaching this point gets the current time and a selected value of -1.0,
        // whatever it held before.
        item.selected = -1.0d;
        PresetDao presetFoodDao = FoodDbRepository.getPresetFoodDao(context);
        Qc.Unit unit = null;
        if (presetFoodDao != null) {
            presetFoodDao.insert(item);
            unit = Qc.Unit.INSTANCE;
        }
        // The result is Unit after an insert, or null when no DAO was available.
        return unit;
    }
}
