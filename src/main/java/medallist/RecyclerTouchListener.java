package medallist;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.medal.MedalDetailListActivity;

/** Medal detail page: a touch on the medal grid hides the mark tip. */
public final class RecyclerTouchListener implements View.OnTouchListener {
    public final MedalDetailListActivity activity;

    public RecyclerTouchListener(MedalDetailListActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        this.activity.setMarkTipsVisible(false);
        return false;
    }
}
