/*
 * Extends ViewPager with a rubber-band effect at the first and last pages and a fixed duration for
 * page snapping. The constructor swaps the pager's internal Scroller for a SnapScroller by
 * reflection, so every page scroll the pager starts runs for snapDuration milliseconds. During a
 * drag on an edge page, onTouchEvent shifts the whole view through dragLayout by a tenth of each
 * finger step and saves the first bounds in originalBounds. On release or cancel, restoreLayout
 * animates the view back and clears those bounds. On release, a fast fling or a drag past half the
 * width picks the neighbouring page here; otherwise the base pager handles the event.
 */
package app.lp.insight.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class MyViewPager extends ViewPager {
    /**
     * Set on down, and also on every edge-page move, so during such a drag it holds the last X
     * seen rather than only the down position.
     */
    public float touchDownX;// 按下或拖动时记录的X坐标
    /**
     * Both startScroll overloads replace the requested duration with the duration field, so the
     * snap speed is set in one place; duration stays 0 until initScroller assigns it.
     */
    public static class SnapScroller extends Scroller{
        public int duration;

        public SnapScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // 忽略传入的时长，始终使用设置的duration
            super.startScroll(startX, startY, dx, dy, this.duration);
        }
    }

    public SnapScroller scroller;//滑動效果
    /**
     * Milliseconds used by both the snap scroll and the restore animation; setSnap_duration is
     * needed to change it, because the scroller copies the value.
     */
    public int snapDuration = 200;//手指放开后，滑动效果时间
    /**
     * Empty means no edge drag is in progress; dragLayout fills it on the first shifted move and
     * restoreLayout empties it.
     */
    public Rect originalBounds = new Rect();// 存储控件左、上、右、下原来的坐标位置
    public boolean isRestored = true;// 记录是否已经恢复回原位置
    public VelocityTracker velocityTracker;

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }

    /**
     * 在手指放开后，恢复回原来的左、上、右、下的坐标位置
     */
    public final void restoreLayout() {
        // 为TranslateAnimation设置移动起始坐标的x,y以及终止时候坐标的x,y
        if (!originalBounds.isEmpty()) {
            // The animation starts at the current offset from the saved left edge and ends at
            // zero, while the layout call below moves the real bounds back at once, so the view
            // appears to glide home; left 30 against a saved left of 0 starts the slide 30 px out.
            TranslateAnimation anim = new TranslateAnimation(getLeft() - originalBounds.left, 0, 0, 0);
            anim.setDuration(snapDuration);// 动画执行时间
            startAnimation(anim);
            layout(originalBounds.left, originalBounds.top,
                    originalBounds.right, originalBounds.bottom);
            // Clearing the bounds lets the next edge drag capture fresh bounds and makes a
            // repeated call do nothing.
            originalBounds.setEmpty();
            isRestored = true;
        }
    }

    public final void initScroller() {
        try {
            // 通过反射替换ViewPager内部的Scroller，以控制翻页动画时长
            Field field;
            try {
                field = ViewPager.class.getDeclaredField("mScroller");
            } catch (NoSuchFieldException e) {
                // Falls back to a second field name when mScroller is not declared; if neither
                // exists, the exception reaches the outer catch and the pager keeps its own
                // scroller.
                field = ViewPager.class.getDeclaredField("y");
            }
            field.setAccessible(true);
            scroller = new SnapScroller(getContext(),
                    new DecelerateInterpolator());
            field.set(this, scroller);
            // The duration is copied at this moment, so a later change to snapDuration needs
            // another call here.
            scroller.duration = snapDuration;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 在手指拖动时，移动控件的坐标位置
     */
    public final void dragLayout(float dx) {
        // 初始化原始位置，在手指放开恢复原位时使用
        if (originalBounds.isEmpty()) {
            // Bounds are captured only on the first shifted move, so the return position stays
            // fixed while the view keeps moving.
            originalBounds.set(getLeft(), getTop(), getRight(), getBottom());
        }
        isRestored = false;
        // The shift is a tenth of the finger step, truncated: dx 45 moves both edges 4 px right,
        // and dx 9 moves nothing.
        layout(getLeft() + (int) (dx * .1f), getTop(), getRight() + (int) (dx * .1f),
                getBottom());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // An IllegalArgumentException from the base pager is printed, and the event is reported as
        // not handled instead of being thrown.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (IllegalArgumentException iae) {
            iae.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                touchDownX = (int) ev.getX();
                // A new touch stops any page scroll still running, so the pager stays where it is
                // when the finger lands.
                if (scroller != null && !scroller.isFinished()) {
                    scroller.abortAnimation();
                }
            }
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException iae) {
            iae.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            boolean slideCurPage = false;
            int curPage = getCurrentItem();
            int page_count = 0;
            if (getAdapter() != null) {
                page_count = getAdapter().getCount();
            }
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain();
            }
            velocityTracker.addMovement(event);
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchDownX = (int) event.getX();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The rubber band applies only to the first and last pages; on other pages
                    // isRestored is forced true so moves go to the base pager.
                    if ((curPage == 0 || curPage == page_count - 1)) {
                        float dx = event.getX() - touchDownX;
                        touchDownX = event.getX();
                        if (curPage == 0) {
                            // Only a rightward step over 30 px pulls the first page further from
                            // its edge; any other step while displaced moves it by a tenth, but
                            // only while it stays at or right of the saved left edge.
                            if (dx > 30) {
                                dragLayout(dx);
                            } else if (!isRestored) {
                                // 往左拖动时，dx为负值
                                if (getLeft() + (int) (dx * .1f) >= originalBounds.left) {
                                    layout(getLeft() + (int) (dx * .1f), getTop(), getRight() + (int) (dx * .1f),
                                            getBottom());
                                }
                            }
                        } else {
                            // This is the mirror for the last page: a leftward step over 30 px
                            // pulls it further, and other steps move it only while its right edge
                            // stays at or left of the saved one.
                            if (dx < -30) {
                                dragLayout(dx);
                            } else if (!isRestored) { // 往左拖动时，dx为负值
                                if (getRight() + (int) (dx * .1f) <= originalBounds.right) {
                                    layout(getLeft() + (int) (dx * .1f), getTop(), getRight() + (int) (dx * .1f),
                                            getBottom());
                                }
                            }
                        }
                    } else {
                        isRestored = true;
                    }
                    // While the view is displaced, the move is consumed here, so the base pager
                    // does not scroll at the same time.
                    if (!isRestored) {
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    restoreLayout();

                    // The velocity is in pixels per second; above 600 in either direction, the
                    // gesture counts as a fling.
                    velocityTracker.computeCurrentVelocity(1000);
                    float toVelocity = velocityTracker.getXVelocity();
                    float absSpeed = Math.abs(toVelocity);
                    if (absSpeed > 600) {
                        // A positive velocity means the finger moved right, which goes to the
                        // previous page; indices stay in range, so -800 on page 2 of 5 goes to
                        // page 3, and -800 on the last page turns nothing.
                        if (toVelocity > 0 && curPage > 0) {
                            curPage -= 1;
                            setCurrentItem(curPage, true);
                            slideCurPage = true;
                        } else if (toVelocity < 0 && curPage < page_count - 1) {
                            curPage += 1;
                            setCurrentItem(curPage, true);
                            slideCurPage = true;
                        }
                    } else {
                        float contentWidth = getWidth();
                        float showX = event.getX() - touchDownX;
                        // Without a fling, a horizontal distance larger than half the view width
                        // also turns the page, in the direction of the distance.
                        if (Math.abs(showX) > 0.5 * contentWidth) {
                            if (showX > 0 && curPage > 0) {
                                curPage -= 1;
                                setCurrentItem(curPage, true);
                                slideCurPage = true;
                            } else if (showX < 0 && curPage < page_count - 1) {
                                curPage += 1;
                                setCurrentItem(curPage, true);
                                slideCurPage = true;
                            }
                        }
                    }
                    // The tracker is released here, and the next touch obtains a new one, so
                    // velocities from separate gestures never mix.
                    if (velocityTracker != null) {
                        velocityTracker.recycle();
                        velocityTracker = null;
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    restoreLayout();
                    if (velocityTracker != null) {
                        velocityTracker.recycle();
                        velocityTracker = null;
                    }
                    break;
            }
            // When this code has already turned the page, the event is consumed without going to
            // the base pager; otherwise the base pager's answer decides.
            if (slideCurPage || super.onTouchEvent(event)) {
                return true;
            }
        } catch (IllegalArgumentException iae) {
            iae.printStackTrace();
        }
        return false;
    }

    /**
     * The scroller is rebuilt and reinstalled so later snaps use the new duration; restore
     * animations read the field directly.
     */
    public void setSnap_duration(int snap_duration) {
        this.snapDuration = snap_duration;
        initScroller();
    }
}
