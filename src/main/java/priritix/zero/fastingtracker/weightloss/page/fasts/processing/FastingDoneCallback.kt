/*
 * Runs when the fasting info dialog's callback fires. It logs an end-fast event, then either shows
 * the fragment's info dialog or logs the end click and stops the fast with code 5.
 */
package priritix.zero.fastingtracker.weightloss.page.fasts.processing

import androidx.fragment.app.FragmentActivity
import app.analytics.AnalyticsHelper
import app.analytics.CoreEventAnalyticsHelper
import app.dialog.FastingInfoDialog
import app.repository.FastingManager

class FastingDoneCallback(
    private val activity: FragmentActivity,
    private val fragment: ProcessingFragment5
) : FastingInfoDialog.Callback {
    override fun run() {
        AnalyticsHelper.logEvent(activity, AnalyticsHelper.Event.END_FAST)
        val longestFastMillis = FastingManager.getInstance(activity).longestFastMillis
        // A longest fast of zero or less goes to the info dialog; only a positive value ends the
        // fast here.
        if (longestFastMillis <= 0) {
            fragment.showInfoDialog()
        } else {
            CoreEventAnalyticsHelper.get(activity).logEndFastingClick(true)
            fragment.stopFasting(5)
        }
    }
}
