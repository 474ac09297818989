package tasks

import androidx.core.widget.NestedScrollView
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment7

/** The tips card was opened: scroll the page so that the whole tip shows. */
class TipExpandListener(
    private val scroll: NestedScrollView,
    private val fragment: ProcessingFragment7
) : (Boolean) -> Unit {
    override fun invoke(expanded: Boolean) {
        if (!expanded) return
        scroll.post { scroll.smoothScrollTo(0, fragment.fastingTip().bottom - scroll.height) }
    }
}
