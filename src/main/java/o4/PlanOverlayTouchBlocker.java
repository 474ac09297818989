package o4;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/** Takes every touch, so that nothing under the plan-making overlay can be tapped. */
public final class PlanOverlayTouchBlocker implements View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
