/*
 * Deletes a recent food log row, matched by the entry's timestamp, and then refreshes the search
 * activity. In state 0 it gets the AppDatabase2 instance and runs SignDeleteRecentFoodLogFunction
 * on the IO dispatcher, returning early if that call suspends. On resumption in state 1 it
 * rethrows any failure. On either path it then launches ActivityResultCallback in the lifecycle
 * scope obtained from AdHelper and completes with Unit.
 */
package app.jalribex;

import ad.helper.AdHelper;

import app.model.DiaryEntry;

import app.repository.AppDatabase2;
import app.repository.SignDeleteRecentFoodLogFunction;

import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexSearchActivity;

import strings.Strings;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexSearchActivity$deleteRecentFood$1", f = "JalriBexSearchActivity.kt", l = {330}, m = "invokeSuspend")
public final class DeleteRecentFoodCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Provides the database context and the scope for the follow-up coroutine.
    public final JalriBexSearchActivity activity;
    // Only its timestamp is used; it identifies the row to delete.
    public final DiaryEntry item;
    // 0 before the delete starts, 1 after withContext has suspended and resumed this coroutine.
    public int label;

    public DeleteRecentFoodCoroutine(Continuation completion, JalriBexSearchActivity jalriBexSearchActivity, DiaryEntry diaryEntry) {
        super(2, completion);
        this.activity = jalriBexSearchActivity;
        this.item = diaryEntry;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // The first argument is ignored; the activity and entry are copied into a new instance for
        // the given completion.
        return (Continuation) new DeleteRecentFoodCoroutine(completion, this.activity, this.item);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Launch entry point: a fresh instance started with Unit, so label begins at 0.
        return ((DeleteRecentFoodCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        JalriBexSearchActivity jalriBexSearchActivity = this.activity;
        if (state != 0) {
            if (state != 1) {
                // Reached only if the coroutine is resumed with a label it never sets.
                throw new IllegalStateException(Strings.decode("", ""));
            }
            // A failed delete is rethrown here, so the refresh below does not run.
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            AppDatabase2 database = AppDatabase2.Companion.getInstance(jalriBexSearchActivity);
            // The timestamp is read before suspending, so only the long value reaches the IO
            // function, not the entry itself.
            long timestamp = this.item.getTimestamp();
            // Set before the suspending call so that resumption skips straight to the refresh.
            this.label = 1;
            // A COROUTINE_SUSPENDED result means withContext will resume this coroutine later; any
            // other result continues immediately to the refresh.
            if (BuildersKt.withContext(Dispatchers.getIO(), new SignDeleteRecentFoodLogFunction(timestamp, null, database), this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        JalriBexSearchActivity.Companion companion = JalriBexSearchActivity.Companion;
        // Runs after every delete that does not throw, whether or not the delete suspended.
        BuildersKt.launch(AdHelper.getLifecycleScope(jalriBexSearchActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActivityResultCallback(jalriBexSearchActivity, false, null));
        return Unit.INSTANCE;
    }
}
