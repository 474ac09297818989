package listeners

import androidx.core.widget.NestedScrollView
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingHomeFragment

/** Scroll of the processing home page: kind 0 checks which cards came into view. */
class HomeScrollListener(private val fragment: ProcessingHomeFragment, private val kind: Int) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        when (kind) {
            0 -> {
                fragment.updateWidgetExposure(scrollY, v.height)
                fragment.trackInsightShown(v)
            }
            else -> {}
        }
    }
}
