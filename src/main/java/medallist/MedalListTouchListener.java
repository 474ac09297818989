package medallist;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.medal.MedalListActivity;

/** Medal list: once the user touches the list, a scroll to a medal still waiting is dropped. */
public final class MedalListTouchListener implements View.OnTouchListener {
    public final MedalListActivity activity;

    public MedalListTouchListener(MedalListActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.activity.scrollPending = false;
        }
        return false;
    }
}
