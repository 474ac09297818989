/*
 * Runs as a coroutine body that reads the active favorite filters, passes them to a
 * FavoriteDeferredBatch run through od.I_2.c, and returns the same list once that call completes.
 * The list is kept in favorites so it can be returned after a suspension.
 */
package app.repository;

import android.content.Context;

import app.util.Strings;

import java.util.List;

public final class GetFavoriteListLimitContinuation extends Xc.SuspendLambda implements ed.Function2 {

    public int label;

    public List favorites;

    public final Context context;

    public GetFavoriteListLimitContinuation(Context context, Vc.Continuation continuation) {
        super(2, (Vc.Continuation) continuation);
        this.context = context;
    }

    @Override
    public final Vc.Continuation<Qc.Unit> create(Object obj, Vc.Continuation<?> continuation) {
        return (Vc.Continuation) new GetFavoriteListLimitContinuation(this.context, (Vc.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GetFavoriteListLimitContinuation) (Object) create((od.CoroutineScope) obj, (Vc.Continuation) obj2)).invokeSuspend(Qc.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Wc.CoroutineSingletons suspended = Wc.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch(this.label) {
            case 0:
                Qc.ResultKt.throwOnFailure(obj);
                FoodDbRepository.instance.getClass();
                Context context = this.context;
                obj = FoodDbRepository.getFavoriteDao(context).getActiveFilters();
                FavoriteDeferredBatch batch = new FavoriteDeferredBatch((List) obj, context, null);
                // Stored before the call that may suspend, because case 1 has no other way to get
                // the list back.
                this.favorites = (List) obj;
                this.label = 1;
                if (od.I_2.c(batch, this) == suspended) {
                    return suspended;
                }
                // Returned directly when od.I_2.c does not suspend. This is the same list object
                // that was given to the batch.
                return (List) obj;
            case 1:
                List saved = this.favorites;
                Qc.ResultKt.throwOnFailure(obj);
                // The resumed value is only checked for failure, and the saved list, not that
                // value, is the result.
                return saved;
            default:
                throw new IllegalStateException(Strings.decode("", ""));
        }
    }
}
