/*
 * Runs as a coroutine body that starts one FavoriteDeferredItem per CacheEntry in the given list,
 * all in the scope passed to create. It then hands the collected results to od.e_2.a and returns
 * what that call gives. label records whether that last call has already been made.
 */
package app.repository;

import android.content.Context;

import app.model.CacheEntry;
import app.util.Strings;

import java.util.ArrayList;
import java.util.List;

public final class FavoriteDeferredBatch extends Xc.SuspendLambda implements ed.Function2 {

    public int label;

    public Object scope;

    public final List<CacheEntry> entries;

    public final Context context;

    public FavoriteDeferredBatch(List<CacheEntry> list, Context context, Vc.Continuation<? super FavoriteDeferredBatch> continuation) {
        super(2, (Vc.Continuation) continuation);
        this.entries = list;
        this.context = context;
    }

    @Override
    public final Vc.Continuation<Qc.Unit> create(Object obj, Vc.Continuation<?> continuation) {
        FavoriteDeferredBatch batch = new FavoriteDeferredBatch(this.entries, this.context, (Vc.Continuation) continuation);
        // The scope is kept on the new instance because invokeSuspend reads it to start the
        // children.
        batch.scope = obj;
        return (Vc.Continuation) batch;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FavoriteDeferredBatch) (Object) create((od.CoroutineScope) obj, (Vc.Continuation) obj2)).invokeSuspend(Qc.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Wc.CoroutineSingletons suspended = Wc.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch(this.label) {
            case 0:
                Qc.ResultKt.throwOnFailure(obj);
                od.CoroutineScope coroutineScope = (od.CoroutineScope) this.scope;
                Iterable<CacheEntry> iterable = (Iterable) this.entries;
                ArrayList arrayList = new ArrayList(Rc.o_2.j(iterable, 10));
                // one child coroutine per favorite entry
                for (CacheEntry cacheEntry : iterable) {
                    arrayList.add(od.h_2.a(coroutineScope, null, new FavoriteDeferredItem(cacheEntry, this.context, null), 3));
                }
                // Set before the call so that, if the call suspends, the next resume enters case 1
                // instead of starting the children again.
                this.label = 1;
                obj = od.e_2.a(arrayList, this);
                // A value other than the suspended marker means the call finished at once, and
                // that value becomes the result directly.
                if (obj != suspended) break;
                return suspended;
            case 1:
                Qc.ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException(Strings.decode("", ""));
        }
        return obj;
    }
}
