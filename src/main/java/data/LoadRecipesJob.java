/*
 * Loads the recipe plan as a suspend lambda. Starting it with a scope makes a fresh copy through
 * create and runs invokeSuspend on that copy. That step calls RecipeRepository.load on the
 * coroutine's thread, then posts to the main looper so the handler gets the cached recipes there.
 */
package data;

import android.os.Handler;
import android.os.Looper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Loads the recipe plan off the main thread, then gives it to the page's handler on the main thread. */
public final class LoadRecipesJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecipeRepository repository;
    public final Function1<Object, ?> handler;

    public LoadRecipesJob(RecipeRepository repository, Function1<Object, ?> handler, Continuation<? super LoadRecipesJob> continuation) {
        super(2, (Continuation) continuation);
        this.repository = repository;
        this.handler = handler;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // Each start gets a new job carrying the same repository and handler but its own
        // continuation.
        return (Continuation<Unit>) (Continuation) new LoadRecipesJob(this.repository, this.handler, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadRecipesJob) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resumption value is rethrown here, before any loading starts.
        ResultKt.throwOnFailure(result);
        repository.load();
        // repository.cachedRecipes is read when the posted task runs on the main thread, not at
        // the time of posting.
        new Handler(Looper.getMainLooper()).post(() -> handler.invoke(repository.cachedRecipes));
        return Unit.INSTANCE;
    }
}
