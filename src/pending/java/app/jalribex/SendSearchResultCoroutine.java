/*
 * Delivers a search result group to the helper's callback as a coroutine body with no suspension
 * points. invokeSuspend rethrows a failed incoming result. It then returns null when the helper
 * has no callback; otherwise it passes the group to the callback and returns Unit. create and
 * invoke copy the helper and group into a fresh instance for each start.
 */
package app.jalribex;

import app.model.ItemGroup;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexSearchHelper$sendSearchResult$2", f = "JalriBexSearchHelper.kt", l = {}, m = "invokeSuspend")
public final class SendSearchResultCoroutine extends SuspendLambda implements Function2 {
    // The callback is read from the helper when the body runs, not at construction, so one set in
    // between is the one used.
    public final JalriBexSearchHelper helper;
    public final ItemGroup searchResult;

    public SendSearchResultCoroutine(JalriBexSearchHelper helper, ItemGroup searchResult, Continuation<? super SendSearchResultCoroutine> completion) {
        super(2, (Continuation) completion);
        this.helper = helper;
        this.searchResult = searchResult;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The first argument is ignored; helper and group carry over to the new instance.
        return (Continuation) new SendSearchResultCoroutine(this.helper, this.searchResult, (Continuation) completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        // A fresh instance is started with Unit as the initial result.
        return ((SendSearchResultCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        TimeMode callback = this.helper.callback;
        if (callback == null) {
            // With no callback the coroutine completes with null rather than Unit, and the group
            // is dropped.
            return null;
        }
        callback.invoke(this.searchResult);
        return Unit.INSTANCE;
    }
}
