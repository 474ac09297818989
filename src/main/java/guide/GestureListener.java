/*
 * Turns a single tap near either side edge of the display activity's pager into a smooth move to
 * the previous or next page. Taps elsewhere are not consumed.
 */
package guide;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.viewpager2.widget.ViewPager2;

import priritix.zero.fastingtracker.weightloss.page.start.YGuideDisplayActivity;

/** A tap on the peeking edge of a neighbouring card (within {@code sidePadding}) turns to that card. */
public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final YGuideDisplayActivity activity;
    public final int sidePadding;

    public GestureListener(YGuideDisplayActivity activity, int sidePadding) {
        this.activity = activity;
        this.sidePadding = sidePadding;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        ViewPager2 pager = activity.getViewPager();
        // The tap's x is checked against sidePadding from each edge of the pager's width. With
        // sidePadding 40 on a 1080-wide pager, x below 40 goes back and x above 1040 goes forward.
        if (event.getX() < sidePadding) {
            pager.setCurrentItem(pager.getCurrentItem() - 1, true);
            return true;
        }
        if (event.getX() > pager.getWidth() - sidePadding) {
            pager.setCurrentItem(pager.getCurrentItem() + 1, true);
            return true;
        }
        return false;
    }
}
