/*
 * Handles a start time chosen in a picker for a processing fragment. An unchanged time only closes
 * the dialog. Otherwise the fasting log repository's checkLimit decides whether the user must
 * confirm first. When confirmation is needed, a ConfirmDialogFragment is shown on the host's child
 * fragment manager, and the nested ConfirmListener applies the time on a positive answer. Both
 * paths pass host.guardFlag to applyDuration, and onConfirm sets that flag to true.
 */
package app.listeners

import androidx.fragment.app.FragmentActivity
import app.base.BaseDialog
import app.dialog.ConfirmDialogFragment
import app.dialog.StartTimePickerDialog
import app.challenge.DurationListener
import app.repository.AppStartupManager
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment6

class DurationPickListener(
    @JvmField val host: ProcessingFragment6,
    @JvmField val startTime: Long,
    @JvmField val activity: FragmentActivity
) : StartTimePickerDialog.Listener {

    override fun onTimeSelected(dialog: BaseDialog?, timeMillis: Long) {
        // Same second as before: nothing to change
        if (startTime / 1000 == timeMillis / 1000) {
            dialog?.dismiss()
            return
        }

        val activityInstance = activity
        val result = AppStartupManager.FastingLogRepositoryProvider
            .getInstance(activityInstance).checkLimit(null, timeMillis)

        // When first is true, second goes to DurationListener and the picker stays open until the
        // confirmation is answered.
        if (result.first) {
            val fragmentManager = host.childFragmentManager
            val remaining = result.second
            val confirmListener = ConfirmListener(dialog, host, timeMillis)
            val durationListener = DurationListener(activityInstance, remaining, confirmListener)

            val confirmFragment = ConfirmDialogFragment()
            confirmFragment.listener = durationListener
            confirmFragment.show(fragmentManager)
        } else {
            dialog?.dismiss()
            host.applyDuration(timeMillis, host.guardFlag)
        }
    }

    override fun onConfirm() {
        host.guardFlag = true
    }

    class ConfirmListener(
        private val dialog: BaseDialog?,
        private val host: ProcessingFragment6,
        private val time: Long
    ) : ConfirmDialogFragment.ConfirmListener {
        override fun onPositive() {
            dialog?.dismiss()
            // guardFlag is read when the user answers, not when this listener was built, so an
            // onConfirm call in between is seen.
            host.applyDuration(time, host.guardFlag)
        }

        override fun onNegative() {
            dialog?.dismiss()
        }
    }
}
