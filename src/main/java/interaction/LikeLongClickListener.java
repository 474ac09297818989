package interaction;

import android.view.View;

import com.google.android.insight.ui.detail.ArticleDetailActivity;

/** A long press on an article page's button holds the reader's auto reading until the finger lifts. */
public final class LikeLongClickListener implements View.OnLongClickListener {
    public final ArticleDetailActivity activity;

    public LikeLongClickListener(android.app.Activity activity) {
        this.activity = (ArticleDetailActivity) activity;
    }

    @Override
    public boolean onLongClick(View v) {
        activity.timerPaused = true;
        return true;
    }
}
