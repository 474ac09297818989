/*
 * Dispatches a click to one of twelve actions by kind, casting target to the type that branch
 * needs, so a target of the wrong type throws ClassCastException on click. Kinds 0 to 10 each have
 * a branch. Every other value falls to the else branch, which switches a FastingPlanView to
 * compact mode. Several branches use target or the clicked view's context to reach app-wide
 * singletons such as AppContainer, FastingManager and ReminderContent before acting.
 */
package app.ui.callbacks

import android.view.View
import android.widget.LinearLayout
import app.analytics.AnalyticsHelper
import app.analytics.AnalyticsLogger
import app.analytics.GuideTracker
import app.analytics.ReminderSender
import app.dialog.ActionDialog
import app.dialog.FastingPlanDialog
import app.dialog.NumberEntryState
import app.dialog.OptionDialogFragment
import app.dialog.TimePickerDialog2
import app.listeners.DeleteDialogListener
import app.listeners.ResetDialogListener
import app.listeners.SessionController
import app.ui.lookup.UiActionRunner
import app.model.FastingFeelingType
import app.plan.FastingPlan2
import app.planview.FastingPlanMode
import app.repository.AppContainer
import app.repository.FastingManager
import app.repository.ReminderContent
import app.ui2.DateHelpers
import app.ui2.ViewHelpers
import app.version.Strings
import priritix.zero.fastingtracker.weightloss.page.fasts.FastsActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.ResultActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanListActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment4
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingHomeFragment
import priritix.zero.fastingtracker.weightloss.page.water.WaterActivity
import priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity
import priritix.zero.fastingtracker.weightloss.views.fasting.FastingPlanView

/**
 * Click listener shared by several screens; [kind] selects which action runs on [target].
 */
class ActionClickListener(
    val target: Any?,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as DailyFragment
                // The event is tracked with the bottom layout's context, while the logger below
                // uses the clicked view's context.
                val ctx = (fragment.bottomLayout.value as LinearLayout).context
                AnalyticsHelper.trackEvent(ctx, AnalyticsHelper.AnalyticsEvent.DAILY_WEEK)
                val viewContext = view.context
                AnalyticsLogger.init(viewContext)
                AnalyticsLogger.logEvent(viewContext, "dailyweek", "show_weeklychange_button", true)
                fragment.showWeeklyChange(true)
            }
            1 -> {
                val activity = target as ResultActivity
                activity.feelingChanged = true
                activity.feeling = FastingFeelingType.GOOD
                activity.updateFeeling()
            }
            2 -> {
                val activity = target as FastingPlanListActivity
                activity.finishPage()
            }
            3 -> {
                val act = (target as ProcessingFragment4).l()
                // A null result from l() means nothing is started.
                if (act != null) {
                    FastsActivity.start(act)
                }
            }
            4 -> {
                val fragment = target as ProcessingHomeFragment
                val current = fragment.l()
                if (current != null) {
                    ReminderSender.sendEvent(current, "remind_click")
                    // With a reminder set, the click offers deletion; without one, it opens a time
                    // picker seeded with the stored reminder time.
                    if (FastingManager.getInstance(current).hasReminder()) {
                        // l() is called again and null-checked before each dialog is created,
                        // instead of reusing current.
                        val a2 = fragment.l()
                        if (a2 != null) {
                            ActionDialog.create(a2, DeleteDialogListener(a2, fragment)).show()
                        }
                    } else {
                        val a3 = fragment.l()
                        if (a3 != null) {
                            TimePickerDialog2.create(
                                a3,
                                FastingManager.getInstance(a3).getReminderTime(),
                                ResetDialogListener(a3, fragment)
                            ).show()
                        }
                    }
                }
            }
            5 -> {
                // Settings are saved before the premium state is updated to false.
                val settings = AppContainer.getInstance(view.context)
                val ctx = view.context
                settings.save(ctx)
                (target as SessionController).updatePremiumState(false)
            }
            6 -> {
                val activity = target as WaterActivity
                // end() runs before the listeners are removed, so they still receive the end
                // callback. The field is then cleared so no later code touches the old animator.
                activity.waveAnimator?.end()
                activity.waveAnimator?.removeAllListeners()
                activity.waveAnimator = null
                activity.refreshHeader(true, true)
                // The selected day moves forward by one calendar step and is stored back as
                // millis, and then loadData reloads for the new day.
                val calendar = DateHelpers.toCalendar(activity.selectedDay, true)
                calendar.add(6, 1)
                val nextTime = DateHelpers.toTimeMillis(calendar)
                activity.selectedDay = nextTime
                activity.loadData(false)
            }
            7 -> {
                // toIntOrNull yields null for non-numeric fasting hours, and in that case no
                // reminder is shown.
                val hour = FastingPlan2.PLAN_14_10.config.getFastingHours().toIntOrNull()
                if (hour != null) {
                    val activity = target as DebugLanguageActivity
                    ReminderContent.getInstance(activity).showStartReminder(hour, activity, false)
                }
            }
            8 -> {
                val state = target as NumberEntryState
                // The popup receives the entry state's items and a runner built from the same
                // state.
                val runner = UiActionRunner(state, 23)
                ViewHelpers.showPopup(view, false, state.items, runner)
            }
            9 -> {
                val dialog = target as FastingPlanDialog
                val ctx = dialog.context
                GuideTracker.getInstance(ctx).track(Strings.decode("", ""))
                // Window animations are set before dismiss so the exit uses windowAnimation, or 0
                // when it is null. onConfirm runs only after the dialog is dismissed.
                dialog.window?.setWindowAnimations(dialog.windowAnimation ?: 0)
                dialog.dismiss()
                dialog.onConfirm.invoke()
            }
            10 -> (target as OptionDialogFragment).m0()
            else -> {
                val planView = target as FastingPlanView
                planView.mode = FastingPlanMode.COMPACT
                // Mode is set before updateLayout and invalidate, so both see COMPACT.
                planView.updateLayout()
                planView.invalidate()
            }
        }
    }
}
