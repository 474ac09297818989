/*
 * Routes a single callback to one of five UI actions selected by `kind`. `target` and `param` are
 * cast to the types each branch expects. Kind 0 opens a start-time picker for a plan, kind 1 opens
 * FastsActivity, kind 2 closes a dialog, and kind 3 opens a meal-time picker. Any other kind opens
 * goal adjustment. A mismatched `kind` throws a ClassCastException at the first cast.
 */
package app.fasting.handlers

import android.view.Gravity
import android.view.View

import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelEditGoalNewActvitiy
import priritix.zero.fastingtracker.weightloss.page.galnevel.DateTimePickedListener
import priritix.zero.fastingtracker.weightloss.page.fasts.FastsActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.PlanDetailQuickStartActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment2

import app.mine.MineMedalAndLoginViewHolder

import app.dialog.DateTimePickerDialog
import app.dialog.StartTimePickerDialog
import app.dialog.StartMode as TimeMode
import app.dialog.TimePickerDialog

import app.food.TimePickerDismissListener

import app.repository.AppConstants
import app.repository.CalendarUtils

import java.util.Calendar

internal class ViewActionHandler(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(param: Any?) {
        when (kind) {
            0 -> {
                param as View
                val activity = target as PlanDetailQuickStartActivity
                val planForCalc = activity.planState.periods
                // Both pickers are seeded from `periodModelList[0]`, so an empty list ends the
                // click here instead of throwing an index error.
                if (planForCalc.periodModelList.isEmpty()) return
                // `shouldUseNewPicker` chooses between two pairs. The bottom-anchored
                // StartTimePickerDialog in START mode is paired with PlanPickerListener. The older
                // DateTimePickerDialog is paired with ConfirmPickerListener. Both pairs run the
                // same conflict check before shifting the start time.
                if (AppConstants.shouldUseNewPicker(activity)) {
                    val dialog = StartTimePickerDialog(
                        activity,
                        activity.planState.periods.periodModelList[0].startTimestamp,
                        PlanPickerListener(activity),
                        TimeMode.START,
                        0L,
                        false,
                        activity.fastingPlanType,
                        Gravity.BOTTOM,
                    )
                    // `setupViews` runs before `show`, so the dialog is shown with its views
                    // already set up.
                    dialog.setupViews()
                    dialog.show()
                } else {
                    val context = activity.planState.periods
                    DateTimePickerDialog.Factory.create(
                        activity,
                        context.periodModelList[0].startTimestamp,
                        ConfirmPickerListener(activity),
                    ).show()
                }
            }

            1 -> {
                param as View
                // A fragment's `activity` is null while it is not attached, so the navigation is
                // skipped in that state.
                val activity2 = (target as FastingProcessingFragment2).activity
                activity2?.let { FastsActivity.Companion.start(it) }
            }

            2 -> {
                // Here `param` is a Boolean, and only `true` dismisses the holder's dialog, if it
                // has one.
                param as Boolean
                if (param) {
                    val activity3 = target as MineMedalAndLoginViewHolder
                    activity3.dialog?.dismiss()
                }
            }

            3 -> {
                param as View
                val activity = target as GalneVelDetailsActivity
                // A scaleY of -1 flips the arrow view vertically while the picker is open.
                activity.timeArrowView.value.scaleY = -1.0f
                val instance = Calendar.getInstance()
                // Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE, set to zero for today.
                // Fields 13 and 14, SECOND and MILLISECOND, are passed with value 0 into
                // CalendarUtils.toMillis.
                instance.set(11, 0)
                instance.set(12, 0)
                val todayStart = CalendarUtils.toMillis(instance, 13, 0, 14, 0)
                // The record time, or now when there is no record, is compared with today's start.
                // For example, a record from yesterday at 20:00 gives true, while a missing record
                // gives false because now is never before today's midnight.
                val isBeforeToday = todayStart > (activity.foodRecord?.timestamp ?: System.currentTimeMillis())
                val pickedTime = Calendar.getInstance()
                pickedTime.timeInMillis = activity.foodRecord?.timestamp ?: System.currentTimeMillis()
                // The picker starts at the hour and minute of that same time.
                // DateTimePickedListener receives the Calendar it will update.
                val dialog = TimePickerDialog.create(
                    activity,
                    activity.getString(2131821987),
                    pickedTime.get(11),
                    pickedTime.get(12),
                    DateTimePickedListener(pickedTime, activity),
                    isBeforeToday,
                )
                dialog.setOnDismissListener(TimePickerDismissListener(activity))
                dialog.show()
            }

            else -> {
                param as View
                (target as GalneVelEditGoalNewActvitiy).openAdjustGoal(2, true)
            }
        }
    }
}
