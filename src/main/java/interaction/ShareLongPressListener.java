package interaction;

import android.view.View;

import com.google.android.insight.ui.detail.ArticleDetailActivity;

/** A long press on an article page's button holds the reader's auto reading until the finger lifts. */
public final class ShareLongPressListener implements View.OnLongClickListener {
    public final ArticleDetailActivity activity;

    public ShareLongPressListener(android.app.Activity activity) {
        this.activity = (ArticleDetailActivity) activity;
    }

    @Override
    public boolean onLongClick(View v) {
        activity.timerPaused = true;
        return true;
    }
}
