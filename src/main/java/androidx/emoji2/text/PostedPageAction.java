package androidx.emoji2.text;

import priritix.zero.fastingtracker.weightloss.page.fasts.processing.status.FastingStatusActivity;
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.status.SnapScrollListener;

/** A posted page action (an app lambda class under a library package name); {@code kind} selects which. */
public final class PostedPageAction implements Runnable {
    public final Object target;
    public final int kind;

    public PostedPageAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                // The X guide's commitment page: its summary cards fade in once the chart has played
                fadeIn(((priritix.zero.fastingtracker.weightloss.page.start.XGuideIapActivity) target)
                        .findCachedView(priritix.zero.fastingtracker.weightloss.R.id.start_cl));
                return;
            case 10: {
                // The fasting status page: once the row stands at the current stage, follow its snaps
                FastingStatusActivity activity = (FastingStatusActivity) target;
                activity.recyclerView.addOnScrollListener(new SnapScrollListener(activity));
                return;
            }
            case 13: {
                // The article reader: a page was read to its end, an ad is requested
                ((com.google.android.insight.ui.detail.ArticleDetailActivity) target).loadAd();
                return;
            }
            default:
        }
    }

    /** Shows {@code view}, fading it in. */
    static void fadeIn(android.view.View view) {
        view.setAlpha(0f);
        view.setVisibility(android.view.View.VISIBLE);
        view.animate().alpha(1f).setDuration(600).start();
    }
}
