package cards

import androidx.fragment.app.FragmentActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment

/** Posted after the premium banner of the fasting processing page shows: kind 0 lays the cards out around it. */
class BannerShowTask(private val kind: Int, private val fragment: FastingProcessingFragment, private val activity: FragmentActivity) : Runnable {
    override fun run() {
        when (kind) {
            0 -> if (fragment.isAdded) fragment.updateLayoutMargins(activity)
            else -> {}
        }
    }
}
