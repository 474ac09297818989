/*
 * Scrolls the activity's scroll view so that a group of views fits on screen. It merges the
 * drawing rects of each visible item with a positive height, mapped into the scroll view's
 * coordinates, and pads the merged box by a dimension resource. It then smooth-scrolls up when the
 * box top is above the visible window, or down when the box bottom is below it.
 */
package guide;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.start.YGuideStreakGoalConfirmedActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class ScrollToVisibleRunnable implements Runnable {
    public final ArrayList items;
    public final YGuideStreakGoalConfirmedActivity activity;

    public ScrollToVisibleRunnable(ArrayList items, YGuideStreakGoalConfirmedActivity activity) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public final void run() {
        YGuideStreakGoalConfirmedActivity.Companion launcher = YGuideStreakGoalConfirmedActivity.Companion;
        Rect rect = new Rect();
        Iterator it = this.items.iterator();
        boolean found = false;
        // initialized records whether rect has been seeded: the first qualifying view sets it, and
        // later ones widen it with union.
        int initialized = 0;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            YGuideStreakGoalConfirmedActivity activity = this.activity;
            // Views that are gone, invisible or zero-height are left out of the box.
            if (((View) next).getVisibility() == View.VISIBLE && ((View) next).getHeight() > 0) {
                Rect viewRect = new Rect();
                ((View) next).getDrawingRect(viewRect);
                // Mapping into the scroll view's coordinates puts every rect in the same content
                // space as getScrollY, so the comparisons below line up.
                activity.getScrollView().offsetDescendantRectToMyCoords((View) next, viewRect);
                if (initialized == 0) {
                    rect.set(viewRect);
                    initialized = 1;
                } else {
                    rect.union(viewRect);
                }
                found = true;
            }
        }
        // With no qualifying view, nothing scrolls.
        if (found) {
            YGuideStreakGoalConfirmedActivity activity = this.activity;
            Resources resources = activity.getResources();
            int margin = (int) resources.getDimension(2131100238);
            int top = rect.top - margin;
            int bottom = margin + rect.bottom;
            int scrollY = activity.getScrollView().getScrollY(); // scrollY = current scroll
            int currentScrollY = activity.getScrollView().getScrollY();
            int visibleBottom = currentScrollY + activity.getScrollView().getHeight(); // visibleBottom = scrollY + viewHeight

            // Example: margin 20, box 100 to 400, scrollY 150, height 600; the padded top 80 is
            // above 150, so it scrolls to 80. With scrollY 0 and box 500 to 700, the padded bottom
            // 720 exceeds 600, so it scrolls to 120. When both ends are outside, the top check
            // wins, and a negative top is clamped to 0.
            if (top < scrollY) {
                if (top < 0) {
                    top = 0;
                }
                activity.getScrollView().smoothScrollTo(0, top);
            } else if (bottom > visibleBottom) {
                activity.getScrollView().smoothScrollTo(0, bottom - activity.getScrollView().getHeight());
            }
        }
    }
}
