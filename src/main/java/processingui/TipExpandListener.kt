package processingui

import android.app.Activity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment2

/** The tips card was opened: scroll the page so that the whole tip shows. */
class TipExpandListener(
    private val fragment: FastingProcessingFragment2,
    private val activity: Activity
) : (Boolean) -> Unit {
    override fun invoke(expanded: Boolean) {
        if (!expanded || activity.isFinishing) return
        val scroll = fragment.scrollContainer
        scroll.post { scroll.smoothScrollTo(0, fragment.tipView.bottom - scroll.height) }
    }
}
