package scroll;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.learn.LearnInsightListActivity;

/** Scroll listener of several screens; {@code kind} selects what a scroll does on {@code target}. */
public final class NestedScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final Object target;
    public final int kind;

    public NestedScrollListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        switch (kind) {
            case 4: {
                // The insight list: the feedback card shows once the list is scrolled to its end.
                LearnInsightListActivity activity = (LearnInsightListActivity) target;
                View child = view.getChildAt(0);
                if (LearnInsightListActivity.feedbackVisible && child != null
                        && scrollY + view.getHeight() >= child.getHeight()) {
                    activity._$_findCachedViewById(R.id.insight_feedback_cardview).setVisibility(View.VISIBLE);
                }
                return;
            }
            default:
        }
    }
}
