package listeners

import androidx.core.widget.NestedScrollView
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingScreenFragment

/** Scroll of the processing screen: reports the insight and recipe cards that came into view. */
class PageScrollListener(private val fragment: ProcessingScreenFragment) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        fragment.getInsightCardView().reportExposure(v)
        fragment.getRecipeCardView().trackVisibleRecipeViews(v)
    }
}
