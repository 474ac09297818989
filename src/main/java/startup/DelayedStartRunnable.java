package startup;

import com.google.android.insight.ui.detail.ArticleDetailActivity;

/** A start step posted after a page opens; {@code kind} selects which. */
public final class DelayedStartRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedStartRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6: {
                // The article reader is up: the open has finished, reading time counts and auto reading starts.
                ArticleDetailActivity activity = (ArticleDetailActivity) target;
                ArticleDetailActivity.sActive = true;
                ArticleDetailActivity.isLaunching = false;
                ArticleDetailActivity.startTime = System.currentTimeMillis();
                activity.ready = true;
                activity.startAutoRead();
                return;
            }
            default:
        }
    }
}
