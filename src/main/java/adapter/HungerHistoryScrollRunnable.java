package adapter;

import kotlin.jvm.internal.Ref;
import priritix.zero.fastingtracker.weightloss.page.hunger.HungerHistoryActivity;

/** Runnables posted on list views (the number says which): 0 = scroll the hunger history to the selected entry
 *  (index in selectedIndex, -1 = none). */
public final class HungerHistoryScrollRunnable implements Runnable {
    public final Ref.IntRef selectedIndex;
    public final Object target;
    public final int kind;

    public HungerHistoryScrollRunnable(Ref.IntRef selectedIndex, Object target, int kind) {
        this.selectedIndex = selectedIndex;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0 && selectedIndex.element >= 0) {
            ((HungerHistoryActivity) target).getHistoryRecycler().scrollToPosition(selectedIndex.element);
        }
    }
}
