/*
 * Final main-thread step of UpdateHistoryTask: it passes the trimmed, sorted list and a has-more
 * flag to the activity's history callback, then queues a scroll to the selected record. It keeps
 * the full newer and older lists only to compute that flag, and it shares the IntRef index with
 * the scroll runnable.
 */
package priritix.zero.fastingtracker.weightloss.page.hunger;

import java.util.ArrayList;

import adapter.HungerHistoryScrollRunnable;
import kotlin.ResultKt;
import kotlin.Unit;
import app.model.HungerLog;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.hunger.HungerHistoryActivity$updateHistory$2$5", f = "HungerHistoryActivity.kt", l = {}, m = "invokeSuspend")
public final class PostHistoryUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function2<Boolean, ArrayList<HungerLog>, Unit> callback;
    public final ArrayList<HungerLog> newerList;
    public final ArrayList<HungerLog> olderList;
    public final ArrayList<HungerLog> shownList;
    public final HungerHistoryActivity activity;
    public final kotlin.jvm.internal.Ref.IntRef selectedIndex;

    @Override
    public Object invoke(Object scope, Object continuation) {
        // create copies every captured value into a new instance; its body runs synchronously, so
        // Unit is returned directly.
        PostHistoryUpdate task = (PostHistoryUpdate) (Object) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The has-more flag counts both full lists, not the shown one: 2 newer plus 4 older is 6,
        // above five, so the more link appears even though only five records are shown.
        this.callback.invoke(this.olderList.size() + this.newerList.size() > 5, this.shownList);
        // Posting defers the scroll to a later main-thread turn, after setData has handed the new
        // list to the adapter; selectedIndex is still -1 when no shown record matched.
        this.activity.getHistoryRecycler().post(new HungerHistoryScrollRunnable(this.selectedIndex, this.activity, 0));
        return Unit.INSTANCE;
    }

    public PostHistoryUpdate(Function2<? super Boolean, ? super ArrayList<HungerLog>, Unit> callback,
            ArrayList<HungerLog> newerList, ArrayList<HungerLog> olderList,
            ArrayList<HungerLog> shownList, HungerHistoryActivity hungerHistoryActivity, kotlin.jvm.internal.Ref.IntRef selectedIndex,
            Continuation<? super PostHistoryUpdate> continuation) {
        super(2, (Continuation) continuation);
        this.callback = (Function2<Boolean, ArrayList<HungerLog>, Unit>) (Function2) callback;
        this.newerList = newerList;
        this.olderList = olderList;
        this.shownList = shownList;
        this.activity = hungerHistoryActivity;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PostHistoryUpdate(this.callback, this.newerList, this.olderList,
                this.shownList, this.activity, this.selectedIndex, (Continuation) continuation);
    }
}
