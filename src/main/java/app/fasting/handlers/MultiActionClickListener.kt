/*
 * Handles a click by running one of several screen or dialog behaviours, picked by the action
 * number given at construction, with target cast to the type that branch needs. The branches share
 * from the weekly plan page, pick the third answer in a hunger test, run a callback, update a
 * guide choice, animate a confirm-dialog press, close a fasting-time dialog with logging, and
 * check and save a weight entry. If the target does not match the action, the cast throws a
 * ClassCastException at click time. Any action outside 0 to 5 goes to the weight branch.
 */
package app.fasting.handlers

import app.ui.callbacks.ViewFinder
import app.analytics.EventLogger
import analytics.EventReporter
import analytics.EventTracker
import android.content.Intent
import android.view.View
import priritix.zero.fastingtracker.weightloss.dialog.FastingTimeDialog
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.PlanDetailWeeklyActivity
import priritix.zero.fastingtracker.weightloss.page.hunger.test.HungerTestProgressActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuidePracticedBeforeActivity
import app.dialog.ConfirmDialog
import app.dialog.WeightInputFragment
import java.util.Calendar
import java.util.TimeZone
import kotlin.jvm.internal.Ref
import listeners.DialogActionCallback
import priritix.zero.fastingtracker.weightloss.data.repository.UserDataRepository as UserSettings
import app.text.Strings
import app.ads2.TextBuilder
import app.ui2.ViewUtils as KeyboardUtils
import app.ui2.ViewUtils

/**
 * Both values are fixed at construction and read on every click, so each instance always does the
 * same thing.
 */
class MultiActionClickListener(
    val target: Any,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val context = target as PlanDetailWeeklyActivity
                val intent = Intent(Strings.decode("", ""))
                intent.type = Strings.decode("", "")
                val extraKey = Strings.decode("", "")
                // The shared text comes from a string resource formatted with one argument.
                intent.putExtra(extraKey, context.getString(2131821429, "https://link.example/euARF3"))
                intent.flags = 268435456
                // The chooser is titled from a second string resource and lets the user pick the
                // app that receives the text.
                context.startActivity(Intent.createChooser(intent, context.getString(2131821390)))
            }
            1 -> {
                val activity = target as HungerTestProgressActivity
                // The other two options are cleared before the third is set, so only one of the
                // three shows as selected before next is enabled.
                activity.setOptionSelected(activity.select_one_view, false)
                activity.setOptionSelected(activity.select_two_view, false)
                activity.setOptionSelected(activity.select_three_view, true)
                activity.setNextEnabled(true)
            }
            // Any value the callback returns is ignored.
            2 -> (target as () -> Any?).invoke()
            3 -> (target as YGuidePracticedBeforeActivity).updateChoice(false)
            4 -> {
                val dialog = target as ConfirmDialog
                // v is asserted non-null, so a null view throws a NullPointerException before any
                // animation runs.
                ViewUtils.pressAnimate(v!!, false, dialog.context, DialogActionCallback(dialog, 15))
            }
            5 -> {
                val dialog = target as FastingTimeDialog
                EventLogger.logClickEvent(dialog.context, Strings.decode("", ""))
                EventTracker.track(dialog.context, Strings.decode("", ""))
                EventLogger.logDialogEvent(dialog.context, Strings.decode("", ""))
                // The extra group of events is logged only for a dialog marked nonCancelable; the
                // close event below is logged in every case.
                if (dialog.nonCancelable) {
                    EventLogger.logExtraEvent(dialog.context, Strings.decode("", ""))
                    EventLogger.logExtraStep(dialog.context, Strings.decode("", ""))
                    EventLogger.logExtraAction(dialog.context, Strings.decode("", ""))
                    EventLogger.logExtraState(dialog.context, Strings.decode("", ""))
                    EventLogger.logExtraResult(dialog.context, Strings.decode("", ""))
                    EventReporter.report(dialog.context, Strings.decode("", ""), "")
                }
                EventLogger.logCloseEvent(dialog.context, Strings.decode("", ""))
                // dismiss runs before closeListener, so the listener is called with the dialog
                // already dismissed.
                dialog.dismiss()
                dialog.closeListener.invoke()
            }
            else -> {
                val fragment = target as WeightInputFragment
                // This pulls the latest typed text into currentValue before it is read.
                fragment.updateValueFromInput()
                val inputValue = fragment.currentValue
                // An entry is valid only when it is non-null and falls between 8 and 300 inclusive
                // after rounding. For example, 8.0 and 300.0 pass, while 7.5 fails.
                val isValid = if (inputValue != null) {
                    var value = inputValue.toFloat()
                    try {
                        // If formatting or parsing throws, the check uses the unrounded value
                        // instead.
                        value = ViewUtils.formatDecimal(value).toFloat()
                    } catch (e: Exception) {
                        // keep the unrounded value
                    }
                    value >= 8.0f && value <= 300.0f
                } else {
                    false
                }
                if (isValid) {
                    // currentValue is read again here, and the value saved is the plain toFloat,
                    // not the rounded one.
                    val weight = fragment.currentValue
                    if (weight != null) {
                        val value = weight.toFloat()
                        val userUnit = fragment.unitSystem
                        val date = fragment.adapter.getSelectedDate()
                        val listener = fragment.callback
                        val eventName = TextBuilder.build("", "", EventLogger.bodyDataTypeName(fragment.dayData), StringBuilder())
                        val activity = fragment.requireActivity()
                        EventLogger.logBodyDataEvent(activity, eventName)
                        // the date is encoded as yyyyMMdd
                        val day = (date % 100).toInt()
                        val month = (date / 100 % 100).toInt() - 1
                        val year = (date / 10000 % 10000).toInt()
                        val calendar = Calendar.getInstance()
                        // clear() zeroes the time fields, and the GMT zone keeps the device zone
                        // from moving the day, so timeInMillis is midnight UTC of that date.
                        calendar.clear()
                        calendar.timeZone = TimeZone.getTimeZone("GMT+00:00")
                        calendar.set(year, month, day)
                        val timeInMillis = calendar.timeInMillis
                        val unitChanged = Ref.BooleanRef()
                        // The fragment's unit is stored only when it differs from the unit already
                        // saved.
                        if (userUnit != UserSettings.getInstance(activity).getWeightUnit(activity)) {
                            UserSettings.getInstance(activity).setUnit(activity, userUnit)
                            unitChanged.element = true
                        }
                        // the day's value goes to the body-data page (it saves it; the unit was stored above)
                        listener.onSave(timeInMillis, value)
                    }
                    // The hint is hidden and the input is submitted even when the second read of
                    // currentValue is null.
                    fragment.hintText.visibility = View.GONE
                    fragment.submitInput(fragment.weightInput)
                } else {
                    // An invalid entry shows the hint with an error string. The keyboard is
                    // reopened only while the fragment is still attached to an activity.
                    fragment.hintText.visibility = View.VISIBLE
                    fragment.hintText.text = fragment.getString(2131822414)
                    if (fragment.activity != null) {
                        KeyboardUtils.showKeyboard(fragment.weightInput)
                    }
                }
            }
        }
    }
}
