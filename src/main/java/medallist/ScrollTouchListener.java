package medallist;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.medal.MedalDetailListActivity;

/** Medal detail page: a touch on the scrolling content hides the mark tip. */
public final class ScrollTouchListener implements View.OnTouchListener {
    public final MedalDetailListActivity activity;

    public ScrollTouchListener(MedalDetailListActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        this.activity.setMarkTipsVisible(false);
        return false;
    }
}
