/*
 * Runs one of two scheduled tasks, chosen by actionType. Type 0 is one tick of a back-and-forth
 * auto-scroll for GuideIntroActivity's ViewPager. Unless the pager was touched within the last
 * three seconds, it moves one page in the activity's scrollDirection, reversing at either end, and
 * then reschedules itself through scheduleAutoScroll. Any other type passes the target, cast to
 * we, and the payload, cast to Map, to we.b.
 */
package guide;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.pager.LoopPagerAdapter;
import priritix.zero.fastingtracker.weightloss.page.start.GuideIntroActivity;

import com.inmobi.media.we;

import java.util.List;
import java.util.Map;

public final class PagerAutoScrollRunnable implements Runnable {
    public final int actionType;
    public final Object target;
    public final Object payload;

    public PagerAutoScrollRunnable(int actionType, Object target, Object payload) {
        this.actionType = actionType;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        Object payload = this.payload;
        Object target = this.target;
        switch (this.actionType) {
            case 0: {
                int screenId = GuideIntroActivity.screenId;
                GuideIntroActivity guideIntroActivity = (GuideIntroActivity) target;
                // A destroyed activity ends the cycle, because nothing is rescheduled.
                if (!guideIntroActivity.isDestroyed()) {
                    ViewPager viewPager = (ViewPager) payload;
                    // The tag is read as a Long touch time in milliseconds. TouchActivityListener
                    // writes such a value on each touch of the activity's pager; a null tag means
                    // no touch has been recorded.
                    Object tag = viewPager.getTag();
                    // Only auto-scroll when the user has not touched the pager for 3 seconds
                    if (tag == null || System.currentTimeMillis() - (Long) tag >= 3000L) {
                        PagerAdapter adapter = viewPager.getAdapter();
                        LoopPagerAdapter loopAdapter = adapter instanceof LoopPagerAdapter ? (LoopPagerAdapter) adapter : null;
                        // A missing loop adapter, a missing item list or an empty list breaks out
                        // before scheduleAutoScroll, so no further tick is scheduled from here.
                        if (loopAdapter == null) {
                            break;
                        }
                        List items = loopAdapter.items;
                        if (items == null) {
                            break;
                        }
                        int size = items.size();
                        if (size <= 0) {
                            break;
                        }
                        int currentItem = viewPager.getCurrentItem();
                        // Example with 4 items: at index 3 the direction becomes -1 and the pager
                        // moves to 2. At index 0 it becomes 1 and the pager moves to 1. In
                        // between, the stored direction is kept.
                        if (currentItem >= size - 1) {
                            guideIntroActivity.scrollDirection = -1;
                        } else if (currentItem <= 0) {
                            guideIntroActivity.scrollDirection = 1;
                        }
                        viewPager.setCurrentItem(currentItem + guideIntroActivity.scrollDirection);
                    }
                    // Rescheduling also happens when the recent-touch check skipped the move, so
                    // scrolling resumes once three seconds pass without a touch.
                    guideIntroActivity.scheduleAutoScroll(viewPager);
                }
                break;
            }
            default: {
                we.b((we) target, (Map) payload);
                break;
            }
        }
    }
}
