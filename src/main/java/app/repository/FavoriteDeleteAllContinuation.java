/*
 * Runs as a coroutine body that clears the stored favorite filters for a Context through
 * FoodRepository's favorite DAO. An exception from the DAO call is reported to Firebase
 * Crashlytics and printed, not rethrown. The body therefore ends with Unit unless the incoming
 * result is already a failure.
 */
package app.repository;

import android.content.Context;

public final class FavoriteDeleteAllContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final Context context;

    public FavoriteDeleteAllContinuation(Context context, kotlin.coroutines.Continuation<? super FavoriteDeleteAllContinuation> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.context = context;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation) new FavoriteDeleteAllContinuation(this.context, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FavoriteDeleteAllContinuation) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any DAO work is done.
        kotlin.ResultKt.throwOnFailure(obj);
        try {
            FoodRepository repository = FoodRepository.INSTANCE;
            Context context = this.context;
            repository.getClass();
            FoodRepository.INSTANCE.getFavoriteDao(context).clearFilters();
        } catch (Exception e) {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
        return kotlin.Unit.INSTANCE;
    }
}
