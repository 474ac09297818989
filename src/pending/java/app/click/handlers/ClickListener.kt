/*
 * Dispatches a click to one of six unrelated actions chosen by kind, casting target to that
 * branch's type, so a wrong target throws ClassCastException. Kind 0 does the most work: it stores
 * the new streak setting in memory and preferences, then reschedules the reminder and redraws the
 * screen.
 */
package app.click.handlers

import android.view.View
import app.analytics.AnalyticsLogger2
import app.dialog.NumberInputDialogFragment
import app.dialog.NumberPickerDialog
import app.premium.ui.CloudRecipeTab
import app.repository.StreakRepository
import app.ui2.ViewUtils
import priritix.zero.fastingtracker.weightloss.dialog.NewYearDiscountDialogActivity
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeProcessActivity
import priritix.zero.fastingtracker.weightloss.page.mine.setting.StreakNotificationsActivity
import com.inmobi.media.A2_2
import model.WeightUnit
import reminder.ReminderScheduler
import reminder2.StreakReminderScheduler
import text.Strings

/**
 * Click listener shared by several screens. `kind` selects the operation:
 *   0    StreakNotificationsActivity   -> toggles the streak reminder
 *   1    InMobi view                   -> forwards the click
 *   2    NumberPickerDialog            -> confirms the picked value
 *   3    NumberInputDialogFragment     -> switches to pounds
 *   4    NewYearDiscountDialogActivity -> closes the page
 *   else ChallengeProcessActivity      -> logs the challenge and finishes
 */
class ClickListener(val target: Any?, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val activity = target as StreakNotificationsActivity
                val isChecked = activity.streakSwitch.isChecked
                // The stored flag is the inverse of the switch's checked state as read here:
                // checked gives 0, unchecked gives 1.
                val newVal = if (isChecked) 0 else 1
                if (newVal == 1) {
                    // Exact-alarm permission is requested only when the reminder is being turned
                    // on.
                    ReminderScheduler.ensureExactAlarmPermission(activity)
                }
                // The field is set first, then the same value is written to preferences along with
                // the current time.
                StreakRepository.reminderEnabled = newVal
                StreakRepository.Prefs.getInstance(activity).putInt(StreakRepository.reminderEnabled, Strings.decode("", ""))
                StreakRepository.Prefs.getInstance(activity).putLong(System.currentTimeMillis(), Strings.decode("", ""))
                // Rescheduling and the view refresh come last, after the new value is stored.
                StreakReminderScheduler.reschedule(activity, false)
                activity.refreshViews()
            }
            1 -> A2_2.a(target as A2_2, v)
            2 -> {
                val dialog = target as NumberPickerDialog
                val picker = dialog.numberPicker
                // With no picker nothing is reported, but the dialog is still dismissed.
                if (picker != null) {
                    // The picker's value indexes unitList; a null entry is sent as an empty
                    // string.
                    dialog.listener?.onValueSelected(dialog.unitList.get(picker.getValue()) ?: "")
                }
                dialog.dismiss()
            }
            3 -> {
                val fragment = target as NumberInputDialogFragment
                val targetUnit = WeightUnit.LBS
                // Does nothing when the unit is already pounds.
                if (fragment.unitType != targetUnit) {
                    // Input is read before unitType changes, so it is taken under the old unit.
                    fragment.readInput()
                    fragment.unitType = targetUnit
                    fragment.applyTheme()
                    fragment.updateText(true)
                    // Focus and select-all happen only when l() is non-null.
                    if (fragment.l() != null) {
                        ViewUtils.focusAndSelectAll(fragment.input)
                    }
                }
            }
            4 -> {
                val activity = target as NewYearDiscountDialogActivity
                var needPresent = true
                // The page stays open only when the offer is showing and its tab is OFFER; in
                // every other case it closes.
                if (activity.isShowingOffer()) {
                    if (activity.currentTab() == CloudRecipeTab.OFFER) {
                        needPresent = false
                    }
                }
                if (needPresent) {
                    activity.closePage(false)
                }
            }
            else -> {
                val activity = target as ChallengeProcessActivity
                val code = activity.currentChallenge().id
                // The challenge id is appended to the event name.
                AnalyticsLogger2.EventLogger.trackChallengeCloudJoin(activity, Strings.decode("", "") + code)
                activity.finish()
            }
        }
    }
}
