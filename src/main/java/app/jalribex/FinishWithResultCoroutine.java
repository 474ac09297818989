/*
 * Syncs the details activity's current food, if it has one, and then closes the activity with a
 * result. State 0 passes the entry to SyncHelper.launchSync with this coroutine as continuation
 * and returns early if that call suspends; state 1 resumes after the sync and rethrows any
 * failure. Afterwards, or at once when currentFood is null, it puts currentFood into a new Intent,
 * sets result code 1028 and calls finish.
 */
package app.jalribex;

import android.content.Intent;

import app.food.coroutines.SyncHelper;

import app.model.DiaryEntry;

import strings.Strings;

import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexDetailsActivity;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexDetailsActivity$initMoreWindowClick$3$1$1", f = "JalriBexDetailsActivity.kt", l = {1010}, m = "invokeSuspend")
public final class FinishWithResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final JalriBexDetailsActivity activity;
    // 0 before the sync, 1 after launchSync has suspended and resumed this coroutine.
    public int label;

    public FinishWithResultCoroutine(JalriBexDetailsActivity jalriBexDetailsActivity, Continuation<? super FinishWithResultCoroutine> completion) {
        super(2, (Continuation) completion);
        this.activity = jalriBexDetailsActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Copies the activity into a new instance for the given completion; the first argument is
        // ignored.
        return (Continuation) new FinishWithResultCoroutine(this.activity, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Launch entry point: a fresh instance started with Unit, so label begins at 0.
        return ((FinishWithResultCoroutine) (Object) create((CoroutineScope) obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        JalriBexDetailsActivity jalriBexDetailsActivity = this.activity;
        if (state != 0) {
            if (state != 1) {
                // Only labels 0 and 1 are ever set; anything else is an invalid resumption.
                throw new IllegalStateException(Strings.decode("", ""));
            }
            // A failed sync is rethrown here, so the activity is not finished with a result.
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            DiaryEntry item = jalriBexDetailsActivity.currentFood;
            // With no current food the sync is skipped, but the activity still sets its result and
            // finishes.
            if (item != null) {
                // Set before the suspending call so that resumption goes to the state-1 branch
                // instead of syncing again.
                this.label = 1;
                SyncHelper syncHelper = SyncHelper.INSTANCE;
                Object syncResult = syncHelper.launchSync(jalriBexDetailsActivity, item, this);
                if (syncResult == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
        }
        Intent intent = new Intent();
        // currentFood is read again here rather than reusing the local, so the intent carries the
        // field's value after the sync, which may be null.
        intent.putExtra(Strings.decode("", ""), jalriBexDetailsActivity.currentFood);
        // The result is set before finish so the calling activity receives code 1028 together with
        // this intent.
        jalriBexDetailsActivity.setResult(1028, intent);
        jalriBexDetailsActivity.finish();
        return Unit.INSTANCE;
    }
}
