/*
 * Serves as one lambda-shaped callback whose action is picked by kind: it casts target to the
 * screen that kind expects and runs that screen's action. The argument p1 is read only by kinds 2
 * and 5. Callers must pair each kind with a matching target and argument type, or a cast throws.
 * Every branch, including the early exits, returns Unit.
 */
package app.fasting.dispatch

import android.content.Intent
import android.view.View
import app.galnevel.BarcodeFoodScaleResetListener
import app.galnevel.BarcodeProgressUpdater
import app.analytics.AnalyticsLogger2
import app.analytics.CoreEventAnalyticsHelper
import app.analytics.NoticeHelper
import app.fasting.ui.WeightChartController
import app.dialog.AmountInputDialog
import app.listeners.ActionSheet
import app.model.GoalSnapshot
import org.greenrobot.eventbus.EventBus as EventHub
import app.repository.AppPreferences2
import priritix.zero.fastingtracker.weightloss.data.repository.UserDataRepository as UserProfileStore
import app.ui2.roundTo
import app.ui2.show
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import priritix.zero.fastingtracker.weightloss.page.MainActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelAdjustGoalActvitiy
import priritix.zero.fastingtracker.weightloss.page.galnevel.BarcodeFoodDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.CameraScanFoodActivity3
import priritix.zero.fastingtracker.weightloss.page.galnevel.EnterBarcodeActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanListActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment5
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment7
import priritix.zero.fastingtracker.weightloss.page.learn.LearnHost
import priritix.zero.fastingtracker.weightloss.page.learn.XExploreInsightActivity
import priritix.zero.fastingtracker.weightloss.page.water.WaterActivity
import app.text.Strings

class UiActionFunction(
    val target: Any,
    val kind: Int,
) : Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                (target as FastingPlanListActivity).selectPlanType(FastingPlanType.WEEKLY_PLAN_USER_CUSTOM)
            }
            1 -> {
                (target as FastingProcessingFragment).openSheet(ActionSheet())
            }
            2 -> {
                // The argument is the clicked view, and a null view makes this kind do nothing.
                val view = p1 as View?
                if (view != null) {
                    // The banner flag is saved as false before the fragment hides the banner,
                    // refreshes its UI with both flags false and clears the hint.
                    AppPreferences2.getInstance(view.context).setShowFastingDisBanner(view.context, false)
                    val fragment = target as ProcessingFragment5
                    fragment.getPremiumBanner().setVisibility(View.GONE)
                    fragment.updateFastingUi(false, false)
                    fragment.updateHint("")
                }
            }
            3 -> {
                val fragment = target as ProcessingFragment7
                // Acts only when the fragment is hosted by MainActivity; under any other host the
                // call does nothing.
                if (fragment.activity is MainActivity) {
                    (fragment.activity as MainActivity).openWater(0)
                    val activity = fragment.activity
                    if (activity != null) {
                        // The static flag and the saved notice are applied only while the fragment
                        // still has an activity, after openWater has been called.
                        WaterActivity.launchedFromMain = true
                        NoticeHelper.NoticeSaver.saveContent(activity, Strings.decode("", ""), false)
                    }
                }
            }
            4 -> {
                // The activity is null when the host is detached, and then nothing is launched.
                val context = (target as LearnHost).activity
                if (context != null) {
                    context.startActivity(Intent(context, XExploreInsightActivity::class.java))
                }
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val labels = p1 as ArrayList<app.chart.marker.LabelEntry>
                val controller = target as WeightChartController
                // The renderer's existing label list is cleared and refilled in place, and the
                // same renderer object is then set on the chart again.
                controller.xAxisRenderer.labels.clear()
                val renderer = controller.xAxisRenderer
                renderer.labels.addAll(labels)
                controller.chart.setXAxisRenderer(renderer)
            }
            6 -> {
                val actvitiy = target as GalneVelAdjustGoalActvitiy
                // Blank or unparsable calorie text becomes 0, which fails the range check below.
                val calories = actvitiy.caloriesInput.text.toString().trim().toIntOrNull() ?: 0
                // The accepted range is 500 to 10000 inclusive. For example, 499 or empty input
                // shows the error and keeps the screen open.
                if (calories in 500..10000) {
                    UserProfileStore.getInstance(actvitiy).setGoalCalories(calories, actvitiy)
                    // Macro percentages are stored as parsed, with unparsable text saved as 0.
                    // They are not checked against each other or against 100.
                    val protein = actvitiy.proteinInput.text.toString().trim().toFloatOrNull() ?: 0f
                    UserProfileStore.getInstance(actvitiy).setProteinPercent(actvitiy, protein)
                    val carbs = actvitiy.carbsInput.text.toString().trim().toFloatOrNull() ?: 0f
                    UserProfileStore.getInstance(actvitiy).setCarbsPercent(actvitiy, carbs)
                    val fat = actvitiy.fatInput.text.toString().trim().toFloatOrNull() ?: 0f
                    UserProfileStore.getInstance(actvitiy).setFatPercent(actvitiy, fat)
                    // A goal snapshot and the manual-goal flag are saved after the values and
                    // before the analytics calls and finish.
                    UserProfileStore.getInstance(actvitiy).saveGoalSnapshot(actvitiy, GoalSnapshot.create(3, 0L).serialize())
                    UserProfileStore.getInstance(actvitiy).setManualGoalOpen(actvitiy, true)
                    CoreEventAnalyticsHelper.getInstance(actvitiy).track(Strings.decode("", ""), false)
                    CoreEventAnalyticsHelper.getInstance(actvitiy).trackOnce(Strings.decode("", ""))
                    com.google.android.gms.internal.ads.t_2.b(EventHub.getDefault())
                    actvitiy.caloriesWatcher = null
                    actvitiy.carbsWatcher = null
                    actvitiy.fatWatcher = null
                    actvitiy.proteinWatcher = null
                    actvitiy.finish()
                } else {
                    show(actvitiy.tv_error)
                    actvitiy.tv_error.text = actvitiy.getString(2131820851)
                }
            }
            7 -> {
                val activity = target as BarcodeFoodDetailsActivity
                CoreEventAnalyticsHelper.getInstance(activity).markActive()
                val item = activity.foodItem
                // The amount is rounded to two places; a missing food item gives 0.0 and an empty
                // unit name.
                val amount = if (item != null) item.amount.roundTo(2) else 0.0
                val unitName = activity.foodItem?.unit ?: ""
                // Returns before any dialog is built if the activity is already destroyed.
                if (activity.isDestroyed) {
                    return Unit
                }
                // Removes the characters that match the decoded pattern from the lower-cased unit
                // before the unit is matched below.
                val unit = Regex(Strings.decode("", "")).replace(unitName.lowercase(), "")
                // Step and upper bound of the amount picker depend on the unit
                var step = 1.0
                var maxValue = 5000.0
                // Matches on the unit's hash, then confirms the match against a decoded string.
                // The step stays 1.0 only when the unit hits one of the first two cases and equals
                // that case's string. The 175 cap applies only when the unit equals the string of
                // the third or fourth case. Every other unit gets step 0.1 with the 5000 cap.
                when (unit.hashCode()) {
                    103 -> {
                        if (unit != Strings.decode("", "")) {
                            step = 0.1
                        }
                    }
                    3487 -> {
                        if (unit != Strings.decode("", "")) {
                            step = 0.1
                        }
                    }
                    3563 -> {
                        if (unit == Strings.decode("", "")) {
                            maxValue = 175.0
                        }
                        step = 0.1
                    }
                    3146033 -> {
                        if (unit == Strings.decode("", "")) {
                            maxValue = 175.0
                        }
                        step = 0.1
                    }
                    else -> step = 0.1
                }
                // The dialog starts at the current amount and reports changes through the progress
                // updater. Dismissing it runs the reset listener.
                val dialog = AmountInputDialog.create(activity, amount, step, maxValue, BarcodeProgressUpdater(activity, amount))
                dialog.setOnDismissListener(BarcodeFoodScaleResetListener(activity))
                dialog.show()
                activity.arrowIcon.scaleY = -1.0f
            }
            else -> {
                val activity = target as CameraScanFoodActivity3
                // While a scan is still processing, the tap is ignored: no analytics are logged
                // and no barcode screen opens.
                if (activity.isProcessing) {
                    return Unit
                }
                AnalyticsLogger2.EventLogger.logEvent(activity, Strings.decode("", ""))
                CoreEventAnalyticsHelper.getInstance(activity).send(Strings.decode("", ""))
                // Request code 1501 identifies this result when it comes back through the
                // activity's onActivityResult.
                activity.startActivityForResult(Intent(activity, EnterBarcodeActivity::class.java), 1501)
            }
        }
        return Unit
    }
}
