/*
 * Runs as a two-step coroutine body for one favorite CacheEntry. It loads items for the entry's
 * DiaryEntry details, then applies them with applyItems, and either step may suspend. label
 * records the step reached, and the details and Context are kept in fields across the first
 * suspension.
 */
package app.repository;

import android.content.Context;

import app.model.CacheEntry;
import app.model.DiaryEntry;
import app.util.Strings;

import java.util.ArrayList;

public final class FavoriteDeferredItem extends Xc.SuspendLambda implements ed.Function2 {

    public int label;

    public Context savedContext;

    public DiaryEntry details;

    public final CacheEntry cacheEntry;

    public final Context context;

    public FavoriteDeferredItem(CacheEntry cacheEntry, Context context, Vc.Continuation<? super FavoriteDeferredItem> continuation) {
        super(2, (Vc.Continuation) continuation);
        this.cacheEntry = cacheEntry;
        this.context = context;
    }

    @Override
    public final Vc.Continuation<Qc.Unit> create(Object obj, Vc.Continuation<?> continuation) {
        return (Vc.Continuation) new FavoriteDeferredItem(this.cacheEntry, this.context, (Vc.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FavoriteDeferredItem) (Object) create((od.CoroutineScope) obj, (Vc.Continuation) obj2)).invokeSuspend(Qc.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Wc.CoroutineSingletons suspended = Wc.CoroutineSingletons.COROUTINE_SUSPENDED;
        DiaryEntry details;
        Context context;
        switch(this.label) {
            case 0:
                Qc.ResultKt.throwOnFailure(obj);
                details = this.cacheEntry.getDetails();
                // An entry without details finishes at once with null and loads nothing.
                if (details == null) {
                    return null;
                }
                context = this.context;
                // Saved before loadItems so that case 1 can restore them if the call suspends.
                this.savedContext = context;
                this.details = details;
                this.label = 1;
                // A result other than the suspended marker means loadItems finished at once, so
                // the apply step runs in the same call.
                obj = details.loadItems(context, this);
                if (obj == suspended) {
                    return suspended;
                }
                ArrayList loadedItems = (ArrayList) obj;
                // Cleared once loadItems has returned, since only applyItems remains and it
                // receives these values directly.
                this.savedContext = null;
                this.details = null;
                this.label = 2;
                if (details.applyItems(context, loadedItems) != suspended) {
                    return Qc.Unit.INSTANCE;
                }
                return suspended;
            case 1:
                // Resumed after loadItems suspended, so the saved values are restored and the same
                // apply step as case 0 runs.
                details = this.details;
                context = this.savedContext;
                Qc.ResultKt.throwOnFailure(obj);
                ArrayList loadedItems2 = (ArrayList) obj;
                this.savedContext = null;
                this.details = null;
                this.label = 2;
                if (details.applyItems(context, loadedItems2) != suspended) {
                    return Qc.Unit.INSTANCE;
                }
                return suspended;
            // Reached only when applyItems suspended. The result is checked for failure and the
            // body ends with Unit.
            case 2:
                Qc.ResultKt.throwOnFailure(obj);
                Qc.Unit unit = Qc.Unit.INSTANCE;
                return unit;
            default:
                throw new IllegalStateException(Strings.decode("", ""));
        }
    }
}
