package interaction;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.insight.ui.detail.ArticleDetailActivity;

/** When the finger lifts from an article page's button, auto reading held by a long press goes on. */
public final class ShareTouchListener implements View.OnTouchListener {
    public final ArticleDetailActivity activity;

    public ShareTouchListener(android.app.Activity activity) {
        this.activity = (ArticleDetailActivity) activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            activity.timerPaused = false;
        }
        return false;
    }
}
