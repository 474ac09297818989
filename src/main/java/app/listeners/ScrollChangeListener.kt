package app.listeners

import androidx.core.widget.NestedScrollView
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment7

/** Scroll of the processing page (plan view): checks the cards that came into view. */
class ScrollChangeListener(private val fragment: ProcessingFragment7) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        fragment.onScrollChanged(v)
    }
}
