/*
 * Routes a view click to an action chosen by the kind fixed at construction, casting target per
 * branch. The actions are showing a plan picker, adding an entry, advancing the weight-compare
 * guide, hiding a keyboard, reporting a picked time, or showing a feedback dialog. The time branch
 * turns the dialog's picker values into a 24-hour time before notifying its listener.
 */
package app.ui.listeners

import android.view.View

import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelFeedBackActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.FastsActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingDetailFragment
import priritix.zero.fastingtracker.weightloss.page.start.YGuideWeightCompareActivity

import app.feedback.FeedbackChoice
import app.dialog.StringResolver
import app.dialog.TimePickerDialog
import app.ui.lambdas.ActivityCallback

/**
 * Click listener shared by several screens; [kind] selects which action runs on [target].
 */
class ViewClickHandler(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = (target as PlanTabsFragment).activity
                if (activity != null && activity is FastsActivity) {
                    // Only a FastsActivity host gets the picker; a missing activity or any other
                    // type ignores the click.
                    FastsActivity.showPlanPicker(activity)
                }
            }
            1 -> {
                (target as ProcessingDetailFragment).onAddClick()
            }
            2 -> {
                (target as YGuideWeightCompareActivity).next(false)
            }
            3 -> {
                target as StringResolver
                target.hideKeyboard(target.inputView)
            }
            4 -> {
                // Hour picker holds 1..12 as 0..11; convert to 24h unless the dialog is already in 24h mode
                val dialog = target as TimePickerDialog
                // In 12-hour mode, value 2 gives 3 for AM and 15 for PM, and value 11 gives 0 for
                // AM and 12 for PM. A missing AM/PM picker counts as AM, and a missing hour picker
                // counts as 0.
                val h = if (dialog.hourPicker != null) {
                    if (dialog.is24Hour) dialog.hourPicker!!.value
                    else if (dialog.hourPicker!!.value != 11) (if (dialog.amPmPicker != null && dialog.amPmPicker!!.value == 1) dialog.hourPicker!!.value + 13 else dialog.hourPicker!!.value + 1)
                    else if (dialog.amPmPicker != null && dialog.amPmPicker!!.value == 1) 12 else 0
                } else 0
                val m = if (dialog.minutePicker != null) dialog.minutePicker!!.value else 0
                // If the user never changed the time and a preset exists, the preset is reported
                // unchanged and the picker values are ignored.
                if (!dialog.timeChanged && dialog.hasPresetTime) {
                    dialog.listener.onTimeSet(dialog.presetHour, dialog.presetMinute)
                } else {
                    dialog.listener.onTimeSet(h, m)
                }
                // The dialog is dismissed after the listener has been called, in both cases.
                dialog.dismiss()
            }
            else -> {
                target as GalneVelFeedBackActivity
                // Any other kind shows feedback with ActivityCallback kind 25 and FeedbackChoice
                // 1.
                target.feedbackHelper.show(target, ActivityCallback(target, 25), FeedbackChoice(1))
            }
        }
    }
}
