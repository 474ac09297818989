/*
 * Runnable that smoothly scrolls a RecyclerView to the item just before its stored position.
 */
package app.galnevel;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollToPositionTask implements Runnable {
    public final RecyclerView recyclerView;
    public final int position;

    public ScrollToPositionTask(androidx.recyclerview.widget.RecyclerView recyclerView, int i) {
        this.recyclerView = recyclerView;
        this.position = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelFeedBackActivity.Companion feedBackCompanion = priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelFeedBackActivity.Companion;
        // The target is one less than position: for position 5 the scroll goes to adapter index 4.
        this.recyclerView.smoothScrollToPosition(this.position - 1);
    }
}
