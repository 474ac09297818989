package o4;

import android.annotation.SuppressLint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.start.YGuideIntroActivity;

/** Notes when the user last touched the Y intro pager, so its auto-slide waits (the pager still scrolls). */
public final class GuideTouchListener implements View.OnTouchListener {
    public final YGuideIntroActivity activity;

    public GuideTouchListener(YGuideIntroActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        view.setTag(SystemClock.uptimeMillis());
        return false;
    }
}
