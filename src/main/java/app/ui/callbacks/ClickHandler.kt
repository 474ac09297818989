/*
 * Runs one UI action picked by the kind given at construction on a target also given at
 * construction. invoke casts target to the type that branch expects, so a mismatched target and
 * kind pair throws ClassCastException. Kinds 0 to 6 refresh a screen, open screens or a dialog,
 * move a guide forward or log analytics, and return Unit. Any other kind uses param instead and
 * returns a Boolean, so callers must read the result as the type their kind gives.
 */
package app.ui.callbacks

import android.view.View
import android.widget.TextView
import app.galnevel.DiffCallbackHolder
import app.analytics.AnalyticsHelper
import app.analytics.AnalyticsLogger2
import app.analytics.CoreEventAnalyticsHelper
import app.analytics.EventLogger2
import app.dialog.BottomSheetActivity
import app.dialog.WeekEditDialog
import app.text.Strings
import app.util.ErrorMessages
import app.fasting.widget.WidgetActionHandler as DialogClickAction
import app.ui.dialogs.DialogViewAction
import app.ui.listeners.DetailFragment
import app.ui2.setClickHandler
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelEditGoalNewActvitiy
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexSearchActivity
import priritix.zero.fastingtracker.weightloss.page.medal.MedalListActivity
import priritix.zero.fastingtracker.weightloss.page.plan.WeekEditDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.start.XGuideFastsActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideGoalActivity
import guide.YGuideStartFastingHelper

/**
 * Shared callback for value changes, view clicks and list entry matching.
 *
 * @param target the object the selected callback acts on
 * @param kind selects the callback:
 *   - 0..6 = actions on [target], returning Unit
 *   - any other value = true when the [DiffCallbackHolder.Entry] holds [target]
 */
class ClickHandler(
    private val target: Any,
    private val kind: Int
) : Function1<Any?, Any> {
    override fun invoke(param: Any?): Any {
        // The result type is Any because the branches return either Unit or Boolean.
        return when (kind) {
            0 -> {
                DailyBodyDataActivity.refresh(target as DailyBodyDataActivity, null, null, 3)
                Unit
            }
            1 -> {
                val fragment = target as DetailFragment
                val activity = fragment.activity
                // Opens nothing while the fragment is detached (null activity) or hosted by
                // XGuideFastsActivity.
                if (activity != null && activity !is XGuideFastsActivity) {
                    MedalListActivity.start(activity, MedalListActivity.Source.DETAIL)
                }
                Unit
            }
            2 -> {
                val activity = target as WeekEditDetailsActivity
                // Builds and shows no dialog once the activity has been destroyed.
                if (!activity.isDestroyed) {
                    val listener = WeekEditDetailsActivity.DialogListener { activity }
                    val dialog = WeekEditDialog(activity, listener)
                    dialog.setCancelable(true)
                    // The content view must be set before the findViewById calls below, or they
                    // would not find its views.
                    dialog.setContentView(2131427838)
                    val actionText = dialog.findViewById<TextView>(2131234771)
                    // Each handler is attached only if its view exists in the layout, and all
                    // wiring happens before show().
                    if (actionText != null) {
                        actionText.setClickHandler(DialogClickAction(dialog, 3))
                    }
                    val actionView = dialog.findViewById<View>(2131233386)
                    if (actionView != null) {
                        actionView.setClickHandler(DialogViewAction(dialog, 2))
                    }
                    dialog.show()
                }
                Unit
            }
            3 -> {
                val helper = target as YGuideStartFastingHelper
                // nextStep is taken from the step before changeStep runs. For example, step 2
                // moves to 3, and step 4 gives 5.
                val nextStep = helper.currentStep + 1
                val activity = helper.activity
                val sessionId = helper.sessionId
                val currentStep = helper.currentStep
                // Logs a per-step event only for steps 1 through 4 and only when sessionId is not
                // negative.
                if (currentStep in 1..4 && sessionId >= 0) {
                    AnalyticsLogger2.logEvent(activity, ErrorMessages.newBuilder(currentStep).append(Strings.decode("", "")).append(sessionId).toString())
                }
                // Moving into step 5 logs its own event and passes fromSkip = true. Every other
                // step just advances by one.
                if (nextStep == 5) {
                    AnalyticsLogger2.logEvent(activity, Strings.decode("", ""))
                    helper.changeStep(5, fromSkip = true)
                } else {
                    helper.changeStep(nextStep)
                }
                Unit
            }
            4 -> {
                val sheet = target as BottomSheetActivity
                val activity = sheet.activity
                CoreEventAnalyticsHelper.getInstance(activity).logTrackedEvent(Strings.decode("", ""), true)
                AnalyticsHelper.report(activity, AnalyticsHelper.AnalyticsEvent.FOOD_SEARCH)
                // The search screen is started from the sheet's activity before the sheet is
                // dismissed.
                JalriBexSearchActivity.start(activity, BottomSheetActivity.TAG)
                EventLogger2.reportConditional(activity, Strings.decode("", ""), true)
                sheet.dismiss()
                Unit
            }
            5 -> {
                val activity = target as GalneVelDetailsActivity
                CoreEventAnalyticsHelper.getInstance(activity).logGalneVelPeople()
                // Starts the goal guide with mode 4 after logging the event.
                YGuideGoalActivity.start(4, activity, true)
                Unit
            }
            6 -> {
                val activity = target as GalneVelEditGoalNewActvitiy
                activity.openAdjustGoal(-1, false)
                Unit
            }
            else -> {
                // Throws ClassCastException if param is not an Entry. The comparison below uses
                // reference identity, not equals.
                val entry = param as DiffCallbackHolder.Entry
                entry.holder === target
            }
        }
    }
}
