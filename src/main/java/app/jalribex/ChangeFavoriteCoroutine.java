/*
 * Toggles the favorite flag of a diary entry shown in the details activity, then refreshes the
 * favorite icon. The coroutine reads whether the activity's favorite view is selected and inverts
 * that value. It runs UpdateFoodFavoriteAction with the inverted value on the IO dispatcher and
 * returns early if that call suspends; it is resumed later in state 1. After the update, if the
 * activity still holds a current food, it launches JalriBexFavoriteIconUpdater in the activity's
 * lifecycle scope. create and invoke build a fresh instance with the same activity and entry for
 * each start.
 */
package app.jalribex;

import androidx.lifecycle.LifecycleOwnerKt;

import app.model.DiaryEntry;

import app.repository.FoodRepository;
import app.repository.UpdateFoodFavoriteAction;

import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexDetailsActivity;

import app.text.Strings;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexDetailsActivity$changeFavorite$1$1", f = "JalriBexDetailsActivity.kt", l = {552}, m = "invokeSuspend")
public final class ChangeFavoriteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Supplies the favorite view's current state, the context for the update and the lifecycle
    // scope for the icon refresh.
    public final JalriBexDetailsActivity activity;
    public final DiaryEntry item;
    // Resume point of the state machine: 0 before the update runs, 1 once withContext has
    // suspended and resumed this coroutine.
    public int label;

    // Arity 2 matches the Function2 shape of (scope, continuation) used when the lambda is
    // launched.
    public ChangeFavoriteCoroutine(Continuation completion, JalriBexDetailsActivity jalriBexDetailsActivity, DiaryEntry diaryEntry) {
        super(2, completion);
        this.activity = jalriBexDetailsActivity;
        this.item = diaryEntry;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // The first argument is ignored; only the completion is new, and activity and entry are
        // carried over unchanged.
        return (Continuation) new ChangeFavoriteCoroutine(completion, this.activity, this.item);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Launch entry point: builds a fresh instance and starts it with Unit as the initial
        // result, so label begins at 0.
        return ((ChangeFavoriteCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        JalriBexDetailsActivity jalriBexDetailsActivity = this.activity;
        if (state != 0) {
            if (state != 1) {
                // Any label other than 0 or 1 means the coroutine was resumed in a state it never
                // sets.
                throw new IllegalStateException(Strings.decode("", ""));
            }
            // Resumed after the IO update: a failed update is rethrown here, which skips the icon
            // refresh.
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            JalriBexDetailsActivity.Companion companion = JalriBexDetailsActivity.Companion;
            // The stored value is the opposite of what the view shows now; a selected view stores
            // false, an unselected one stores true.
            boolean is_favorite = !jalriBexDetailsActivity.getFavoriteView().isSelected();
            FoodRepository foodRepository = FoodRepository.INSTANCE;
            // Set before the suspending call so that a later resumption lands in the state-1
            // branch rather than repeating the update.
            this.label = 1;
            foodRepository.getClass();
            // The database work runs off the main thread, and this coroutine is passed as the
            // continuation that withContext resumes.
            Object updateResult = BuildersKt.withContext(Dispatchers.getIO(), new UpdateFoodFavoriteAction(null, jalriBexDetailsActivity, this.item, is_favorite), this);
            // Any result that is not the suspension marker is replaced by Unit, so only
            // COROUTINE_SUSPENDED causes the early return below.
            if (updateResult != coroutineSingletons) {
                updateResult = Unit.INSTANCE;
            }
            if (updateResult == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        JalriBexDetailsActivity.Companion companion2 = JalriBexDetailsActivity.Companion;
        // Read after the update; when the activity has no current food, the icon refresh is
        // skipped and the coroutine just completes.
        DiaryEntry liveData = jalriBexDetailsActivity.currentFood;
        if (liveData != null) {
            // The refresh runs as its own coroutine in the activity's lifecycle scope, so it is
            // cancelled when that lifecycle is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(jalriBexDetailsActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new JalriBexFavoriteIconUpdater(null, jalriBexDetailsActivity, liveData));
        }
        return Unit.INSTANCE;
    }
}
