/*
 * Touch listener that stamps the activity's ViewPager tag with the current time on every touch;
 * the auto-scroll tick reads that time to pause for three seconds. It also marks the activity as
 * touched, and it returns false so the touch is not consumed and still reaches the pager.
 */
package guide;

import android.view.MotionEvent;
import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.start.GuideIntroActivity;

public final class TouchActivityListener implements View.OnTouchListener {
    public final GuideIntroActivity activity;

    public TouchActivityListener(GuideIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int screenId = GuideIntroActivity.screenId;
        this.activity.getViewPager().setTag(Long.valueOf(System.currentTimeMillis()));
        // The touched flag is set once; later touches only refresh the timestamp.
        if (this.activity.touched) {
            return false;
        }
        this.activity.touched = true;
        return false;
    }
}
