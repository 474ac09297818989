package scroll;

import androidx.core.widget.NestedScrollView;

import priritix.zero.fastingtracker.weightloss.page.learn.LearnInsightLikesActivity;

/** Scrolling of pages; {@code kind} 2: likes page, its article grids note the cards that came into sight. */
public final class RecommendScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final Object target;
    public final int kind;

    public RecommendScrollListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (this.kind == 2) {
            LearnInsightLikesActivity activity = (LearnInsightLikesActivity) this.target;
            activity.recommendAdapter.checkExposure();
            activity.recipeAdapter.checkExposure();
        }
    }
}
