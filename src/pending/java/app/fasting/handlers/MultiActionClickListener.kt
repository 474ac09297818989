package app.fasting.handlers

import actions.ViewFinder
import app.analytics.EventLogger
import analytics.EventReporter
import analytics.EventTracker
import android.content.Intent
import android.view.View
import priritix.zero.fastingtracker.weightloss.dialog.FastingTimeDialog
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.PlanDetailWeeklyActivity
import priritix.zero.fastingtracker.weightloss.page.hunger.test.HungerTestProgressActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuidePracticedBeforeActivity
import coroutines.CoroutineDispatchers
import coroutines.CoroutineLauncher
import coroutines.CoroutineScopes
import app.dialog.ConfirmDialog
import app.dialog.WeightInputFragment
import java.util.Calendar
import java.util.TimeZone
import kotlin.jvm.internal.Ref
import listeners.DialogActionCallback
import repository.BodyDataRepository
import repository.SaveBodyDataTask
import repository.UserSettings
import results.BodyDataSavedCallback
import strings.Strings
import textutil.TextBuilder
import ui.KeyboardUtils
import app.ui2.ViewUtils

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
                intent.putExtra(extraKey, context.getString(2131821429, "https://link.example/euARF3"))
                intent.flags = 268435456
                context.startActivity(Intent.createChooser(intent, context.getString(2131821390)))
            }
            1 -> {
                val activity = target as HungerTestProgressActivity
                activity.setOptionSelected(activity.select_one_view, false)
                activity.setOptionSelected(activity.select_two_view, false)
                activity.setOptionSelected(activity.select_three_view, true)
                activity.setNextEnabled(true)
            }
            2 -> (target as ViewFinder).invoke()
            3 -> (target as YGuidePracticedBeforeActivity).updateChoice(false)
            4 -> {
                val dialog = target as ConfirmDialog
                ViewUtils.pressAnimate(v!!, false, dialog.context, DialogActionCallback(dialog, 15))
            }
            5 -> {
                val dialog = target as FastingTimeDialog
                EventLogger.logClickEvent(dialog.context, Strings.decode("", ""))
                EventTracker.getInstance(dialog.context).record(Strings.decode("", ""))
                EventLogger.logDialogEvent(dialog.context, Strings.decode("", ""))
                if (dialog.reportExtra) {
                    EventLogger.logExtraEvent(dialog.context, Strings.decode("", ""))
                    EventLogger.logExtraStep(dialog.context, Strings.decode("", ""))
                    EventLogger.logExtraAction(dialog.context, Strings.decode("", ""))
                    EventLogger.logExtraState(dialog.context, Strings.decode("", ""))
                    EventLogger.logExtraResult(dialog.context, Strings.decode("", ""))
                    EventReporter.report(dialog.context, Strings.decode("", ""))
                }
                EventLogger.logCloseEvent(dialog.context, Strings.decode("", ""))
                dialog.dismiss()
                dialog.onDismissed.invoke()
            }
            else -> {
                val fragment = target as WeightInputFragment
                fragment.parseInput()
                val inputValue = fragment.inputValue
                val isValid = if (inputValue != null) {
                    var value = inputValue.toFloat()
                    try {
                        value = ViewUtils.formatDecimal(value).toFloat()
                    } catch (e: Exception) {
                        // keep the unrounded value
                    }
                    value >= 8.0f && value <= 300.0f
                } else {
                    false
                }
                if (isValid) {
                    val weight = fragment.inputValue
                    if (weight != null) {
                        val value = weight.toFloat()
                        val userUnit = fragment.weightUnit
                        val date = fragment.dateSource.selectedDate()
                        val listener = fragment.saveListener
                        val eventName = TextBuilder.join("", "", EventLogger.bodyDataTypeName(listener.bodyDataType), StringBuilder())
                        val activity = listener.activity
                        EventLogger.logBodyDataEvent(activity, eventName)
                        // the date is encoded as yyyyMMdd
                        val day = (date % 100).toInt()
                        val month = (date / 100 % 100).toInt() - 1
                        val year = (date / 10000 % 10000).toInt()
                        val calendar = Calendar.getInstance()
                        calendar.clear()
                        calendar.timeZone = TimeZone.getTimeZone("GMT+00:00")
                        calendar.set(year, month, day)
                        val timeInMillis = calendar.timeInMillis
                        val unitChanged = Ref.BooleanRef()
                        if (userUnit != UserSettings.getInstance(activity).weightUnit) {
                            UserSettings.getInstance(activity).updateWeightUnit(activity, userUnit)
                            unitChanged.element = true
                        }
                        val repository = BodyDataRepository.getInstance(activity)
                        val bodyDataType = listener.bodyDataType
                        val callback = BodyDataSavedCallback(listener.refreshTarget, unitChanged, listener.activity, bodyDataType, timeInMillis)
                        CoroutineLauncher.launch(
                            CoroutineScopes.create(CoroutineDispatchers.background),
                            null,
                            SaveBodyDataTask(repository, bodyDataType, timeInMillis, value, callback, null),
                            3
                        )
                    }
                    fragment.errorView.visibility = View.GONE
                    fragment.finishInput()
                } else {
                    fragment.errorView.visibility = View.VISIBLE
                    fragment.errorView.text = fragment.r(2131822414)
                    if (fragment.l() != null) {
                        KeyboardUtils.showKeyboard(fragment.inputView)
                    }
                }
            }
        }
    }
}
