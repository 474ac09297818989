/*
 * Drives the guide pager's auto-advance as a suspending state machine. Each run waits 3 seconds,
 * moves the host activity's ViewPager2 one page forward, and repeats. When the next position would
 * reach the adapter's item count, it jumps back to position 1073741823 instead. Counters and the
 * target activity are copied into fields before every suspension and read back on resume.
 */
package priritix.zero.fastingtracker.weightloss.page.start;

import kotlin.ResultKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import strings.Strings;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.start.YGuideDisplayActivity$startAutoScroll$1$1", f = "YGuideDisplayActivity.kt", l = {226}, m = "invokeSuspend")
public final class AutoScrollLoop extends SuspendLambda implements Function2<Object, Object, Object> {
    // Loop bound saved across suspensions; it is always set to Integer.MAX_VALUE, so in practice
    // the loop is ended by cancellation, not by this count.
    public int maxLoops;
    public int loopCount;
    public YGuideDisplayActivity activity;
    // 0 means a first run and 1 means resumed after a delay; any other value throws.
    public int label;
    public final YGuideDisplayActivity hostActivity;

    public AutoScrollLoop(YGuideDisplayActivity hostActivity, Continuation<? super AutoScrollLoop> continuation) {
        super(2, (Continuation) continuation);
        this.hostActivity = hostActivity;
    }

    @Override
    public final Continuation<kotlin.Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets a fresh instance that shares only the host activity, so its counters
        // start at zero.
        return (Continuation<kotlin.Unit>) (Continuation) new AutoScrollLoop(hostActivity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AutoScrollLoop) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    // Moves the pager one page forward every 3 seconds, jumping back to the middle at the end
    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        int count;
        int limit;
        YGuideDisplayActivity target;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(Strings.get("", ""));
            }
            // On resume, the locals are restored from the fields written just before the
            // suspension.
            count = this.loopCount;
            limit = this.maxLoops;
            target = this.activity;
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            target = this.hostActivity;
            count = 0;
            limit = Integer.MAX_VALUE;
            // With count 0 and limit Integer.MAX_VALUE this never returns; the first page turn
            // always comes after the initial 3-second wait.
            if (count >= limit) {
                return kotlin.Unit.INSTANCE;
            }
            this.activity = target;
            this.maxLoops = limit;
            this.loopCount = count;
            this.label = 1;
            if (DelayKt.delay(3000L, this) == suspended) {
                return suspended;
            }
        }
        do {
            try {
                ViewPager2 viewPager2 = target.getViewPager();
                int nextPos = viewPager2.getCurrentItem() + 1;
                RecyclerView.Adapter adapter = viewPager2.getAdapter();
                // Example: an adapter with 5 items and current page 4 gives nextPos 5, and 5 >= 5
                // sends it to 1073741823. With no adapter the bound is Integer.MAX_VALUE, so it
                // almost never wraps.
                if (nextPos >= (adapter != null ? adapter.getItemCount() : Integer.MAX_VALUE)) {
                    nextPos = 1073741823;
                }
                viewPager2.setCurrentItem(nextPos);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            if (++count >= limit) {
                return kotlin.Unit.INSTANCE;
            }
            this.activity = target;
            this.maxLoops = limit;
            this.loopCount = count;
            this.label = 1;
        } while (DelayKt.delay(3000L, this) != suspended);
        return suspended;
    }
}
