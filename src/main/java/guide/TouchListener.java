/*
 * Consumes every touch by returning true, so the view's own onTouchEvent handling never receives
 * those events.
 */
package guide;

import android.view.MotionEvent;
import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.start.XGuideStartFastingActivity;

public final class TouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        XGuideStartFastingActivity.Companion companion = XGuideStartFastingActivity.Companion;
        return true;
    }
}
