/*
 * Applies a newly picked fast end time. If the pick falls in the current minute, nothing changes.
 * Otherwise the second period of FastingManager's plan takes the new end, and the plan is saved,
 * refreshed and redrawn by a posted FastEndRunnable.
 */
package app.listeners

import app.analytics.AnalyticsLogger
import app.repository.FastingManager
import app.dialog.StartTimePickerDialog
import app.model.FastingPeriod
import app.time.CalendarUtils
import app.type.FastingPhase
import app.ui.BaseDialog
import app.ui2.DateHelper
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingScreenFragment
import java.util.Calendar

internal class FastEndEditListener(
    private val startTimeMs: Long,
    private val fragment: ProcessingScreenFragment,
) : StartTimePickerDialog.Listener {

    override fun onTimeSelected(dialog: BaseDialog, selectedMs: Long) {
        val now = Calendar.getInstance()
        val f = CalendarUtils.resolvePickedTime(now, startTimeMs, selectedMs)

        // Only year, day of year, hour and minute are compared, so seconds are ignored. A pick
        // resolving to 10:15:05 at 10:15:40 counts as unchanged.
        if (now.get(Calendar.YEAR) == f.get(Calendar.YEAR)
            && now.get(Calendar.DAY_OF_YEAR) == f.get(Calendar.DAY_OF_YEAR)
            && now.get(Calendar.HOUR_OF_DAY) == f.get(Calendar.HOUR_OF_DAY)
            && now.get(Calendar.MINUTE) == f.get(Calendar.MINUTE)
        ) {
            dialog.dismiss()
            return
        }

        dialog.dismiss()

        val host = fragment.activity ?: return
        AnalyticsLogger.logEvent(host, "fastends_edit")

        val lifecycleVal = FastingManager.getInstance(host)
        val fullPlan = lifecycleVal.fullPlan

        // When the plan has no second period, a fasting period running from windowEnd to the pick
        // is appended.
        if (fullPlan.periods.size <= 1) {
            fullPlan.periods.add(
                FastingPeriod(FastingPhase.FASTING, startTime = lifecycleVal.windowEnd, endTime = selectedMs)
            )
        }

        val fastEndTime = fullPlan.periods[1].startTime
        val twentyFourHours = DateHelper.toMillis(24, 0, 5)

        // The end must fall from the second period's start up to, but not including, that start
        // plus DateHelper.toMillis(24, 0, 5). Any other pick closes the dialog and changes
        // nothing.
        if (selectedMs < twentyFourHours + fastEndTime && selectedMs >= fastEndTime) {
            fullPlan.periods[1].endTime = selectedMs
            fullPlan.periods[1].phase = FastingPhase.FASTING

            lifecycleVal.save(host)
            lifecycleVal.refresh(host)

            val rootView = fragment.view
            if (rootView != null) {
                rootView.post(FastEndRunnable(fragment, fullPlan))
            }
        }
    }

    override fun onCancel() {
        // no-op
    }
}
