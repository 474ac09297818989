package app.listeners

import androidx.core.widget.NestedScrollView
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment2

/** Scroll of the processing page (timer page 2): checks which cards came into view. */
class MultiCallbackListener(private val fragment: ProcessingFragment2) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        fragment.checkCardVisibility(scrollY, v.height)
        fragment.trackCardView(v)
        fragment.trackBannerView(scrollY, v.height)
    }
}
