/*
 * Runs as a coroutine body that reports whether the favorite DAO holds any filter for a given
 * title and name pair, looked up through FoodRepository with the stored Context.
 */
package app.repository;

import android.content.Context;

public final class IsFoodFavoriteCheck extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final Context context;

    /**
     * Passed as the first lookup argument, with name as the second, matching the order of the
     * constructor parameters.
     */
    public final String title;

    public final String name;

    public IsFoodFavoriteCheck(Context context, String str, String str2, kotlin.coroutines.Continuation<? super IsFoodFavoriteCheck> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.context = context;
        this.title = str;
        this.name = str2;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation) new IsFoodFavoriteCheck(this.context, this.title, this.name, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((IsFoodFavoriteCheck) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        FoodRepository.INSTANCE.getClass();
        // The result is true when the query returns one or more rows, so duplicate rows still give
        // true, and an empty list gives false. Exceptions from the query are not caught.
        return Boolean.valueOf(!FoodRepository.INSTANCE.getFavoriteDao(this.context).getFiltersByName(this.title, this.name).isEmpty());
    }
}
