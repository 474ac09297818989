package app.listeners

import androidx.fragment.app.FragmentActivity
import app.dialog.DayTimePickerDialog
import app.repository.FastingManager
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingScreenFragment

/** The time picked in the "remind me" picker of the fasting page: the start is deferred to it and the page redrawn. */
class ReminderActionListener(
    private val activity: FragmentActivity,
    private val fragment: ProcessingScreenFragment
) : DayTimePickerDialog.OnTimeSetListener {
    override fun onTimeSelected(timeMillis: Long) {
        FastingManager.getInstance(activity).updateDeferredUntil(activity, timeMillis)
        fragment.refreshPage()
    }
}
