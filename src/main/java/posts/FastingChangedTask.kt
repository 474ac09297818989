package posts

import androidx.fragment.app.FragmentActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment

/** Posted when the fast started or ended on the fasting processing page: kind 1 shows the cards of the new state. */
class FastingChangedTask(private val kind: Int, private val fragment: FastingProcessingFragment, private val activity: FragmentActivity) : Runnable {
    override fun run() {
        when (kind) {
            1 -> if (fragment.isAdded) fragment.showReminderAndTips()
            else -> {}
        }
    }
}
