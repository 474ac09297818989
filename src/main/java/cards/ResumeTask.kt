package cards

import android.content.Context
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment

/** Posted when the fasting processing page resumes: reports the page as shown. */
class ResumeTask(private val context: Context, private val fragment: FastingProcessingFragment) : Runnable {
    override fun run() {
        if (fragment.isAdded) fragment.logPageShow(context)
    }
}
