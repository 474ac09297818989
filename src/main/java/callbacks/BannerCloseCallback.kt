package callbacks

import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment

/** The premium banner of the fasting processing page was closed: kind 2 lays the page out again without it. */
class BannerCloseCallback(private val fragment: FastingProcessingFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> fragment.onIapStateChanged()
            else -> {}
        }
    }
}
