package app.listeners

import android.content.Context
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingHomeFragment

/** Posted when the processing home page shows: kind 0 checks the cards in view again (their exposure was reset). */
class PostRunnable(private val kind: Int, private val fragment: ProcessingHomeFragment, private val context: Context) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val scrollView = fragment.scrollView ?: return
                fragment.updateWidgetExposure(scrollView.scrollY, scrollView.height)
                fragment.trackInsightShown(scrollView)
            }
            else -> {}
        }
    }
}
