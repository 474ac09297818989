package app.listeners

import android.view.View
import androidx.core.widget.NestedScrollView

/** Scrolling the fasting page: the header fades in over the first part and the cards' exposure is checked. */
class PageScrollListener(val fragment: FastingPageFragment, val headerView: View) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val threshold = fragment.scrollThreshold
        headerView.alpha = if (threshold <= 0f) 1f else Math.min(1f, scrollY / threshold)
        fragment.checkWidgetCardExposure(scrollY, v.height)
        fragment.checkPromoExposure(scrollY, v.height)
        fragment.checkEditPeriodExposure(v)
        fragment.checkInsightExposure(v)
    }
}
