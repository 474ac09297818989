package tasks

import android.content.Context
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment7

/** Posted when the processing page (plan view) shows: kind 3 reports the fast's check. */
class ShowPageTask(private val kind: Int, private val fragment: ProcessingFragment7, private val context: Context) : Runnable {
    override fun run() {
        when (kind) {
            3 -> if (fragment.isAdded) fragment.trackFastingCheck(context)
            else -> {}
        }
    }
}
