package androidx.emoji2.text;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.start.XGuideIapActivity;

/** A posted page action (an app lambda class under a library package name); {@code kind} selects which. */
public final class BottomBarFadeInAction implements Runnable {
    public final Object target;
    public final int kind;

    public BottomBarFadeInAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            // The X guide's commitment page: its bottom bar fades in once the chart has played
            PostedPageAction.fadeIn(((XGuideIapActivity) target).findCachedView(R.id.bottom_guideactivity_view));
        }
    }
}
