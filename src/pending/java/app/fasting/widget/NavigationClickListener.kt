/*
 * Dispatches eight click actions by type number across several screens. Most branches cast target
 * and then add a widget, start an activity or save a setting, and any type number other than 0 to
 * 6 closes the allergen screen. The largest branch, for the plan quick-start screen, decides how a
 * plan starts. With no active plan it starts the plan at once and closes the screen with result
 * 200. With an active plan it either closes directly or shows one of three ConfirmDialog3 dialogs,
 * depending on premium status and whether the plan matches. It reads and resets the shared
 * EventTracker.lastValue once per click.
 */
package app.fasting.widget

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.action.ReplacePlanListener
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger2
import app.analytics.EventTracker
import app.analytics.GuideTracker
import app.callback.ActivityActionListener
import app.callback.DailyBodyDataCoroutine
import app.dialog.ConfirmDialog3
import app.dialog.SecondaryRadioChoiceDialog
import app.event.PlanChangedEvent
import app.ui2.DateHelper
import app.holder.InsightItemHolder
import app.listener.ActivityClickListener
import app.model.FastingStartFromType
import app.model.WeightUnit
import app.repository.AppSettingsFactory
import app.repository.FastingManager
import app.repository.SubscriptionHelper
import app.text.Strings
import app.water.listeners.WaterSettingUnitHelper
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.MainActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.SetAllergensActivity
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.PlanDetailQuickStartActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment
import priritix.zero.fastingtracker.weightloss.page.mine.SettingActivity
import priritix.zero.fastingtracker.weightloss.page.mine.setting.MealTimeActivity
import priritix.zero.fastingtracker.weightloss.page.mine.setting.PersonalDataActivity
import priritix.zero.fastingtracker.weightloss.page.water.WaterSettingActivity
import priritix.zero.fastingtracker.weightloss.widgets.VelmeVioSmallWidgetProvider
import priritix.zero.fastingtracker.weightloss.widgets.WidgetSettingActivity
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class NavigationClickListener(val target: Any, val type: Int) : View.OnClickListener{    override fun onClick(v: View) {
    when (type) {
        0 -> {
            // WidgetSettingActivity
            val androidActivity = target as WidgetSettingActivity

            AnalyticsLogger2.trackWidgetAddClick(14, androidActivity)
            // Add widget
            androidActivity.requestAddWidget(14, VelmeVioSmallWidgetProvider::class.java)
        }

        1 -> {
            // DailyBodyDataActivity
            val androidActivity = target as DailyBodyDataActivity
            // The coroutine runs in the activity's lifecycleScope, so it is cancelled when the
            // activity is destroyed.
            androidActivity.lifecycleScope.launch(block = DailyBodyDataCoroutine(androidActivity, null))
        }

        2 -> {
            // PlanDetailQuickStartActivity — start the plan or ask to replace the current one
            val androidActivity = target as PlanDetailQuickStartActivity

            // The source is read once and then reset to -1, so a later click without a fresh value
            // counts as having no source; every check below treats -1 as no source.
            val source = EventTracker.lastValue

            EventTracker.lastValue = -1

            val manager = FastingManager.getInstance(androidActivity)
            if (manager.hasActivePlan()) {
                // With an active plan, only a start from EXPLORE with a known source is tracked,
                // and it is flagged true.
                if (androidActivity.getStartFromType() == FastingStartFromType.EXPLORE && source != -1) {
                    EventTracker.trackPlanStart(source, androidActivity, true)
                }
                val isSamePlan = manager.currentPlan.id == androidActivity.planId
                // Premium users may switch plans. The same plan, unless opened from SETTINGS, just
                // posts PlanChangedEvent and closes. Otherwise a replace dialog appears, with
                // style 1 when opened from PLAN_DETAIL and 2 otherwise, and ReplacePlanListener
                // handles the answer.
                if (SubscriptionHelper.isPremium(androidActivity)) {
                    if (isSamePlan && androidActivity.getStartFromType() != FastingStartFromType.SETTINGS) {
                        EventBus.getDefault().post(PlanChangedEvent())
                        androidActivity.setResult(200)
                        MainActivity.refreshOnResume = true
                        androidActivity.finish()
                    } else {
                        val style = if (androidActivity.getStartFromType() == FastingStartFromType.PLAN_DETAIL) 1 else 2
                        val dialog = ConfirmDialog3.newInstance(
                            androidActivity.resources.getString(R.string.replace_plan_title),
                            androidActivity.resources.getString(R.string.replace_plan_desc),
                            style
                        )
                        dialog.clickListener = ReplacePlanListener(manager, androidActivity)
                        dialog.showDialog(androidActivity.supportFragmentManager)
                    }
                } else if (isSamePlan) {
                    val dialog = ConfirmDialog3.newInstance(
                        androidActivity.resources.getString(R.string.find_remove_exist_plan_tip3),
                        androidActivity.resources.getString(R.string.dialog_only_one_plan)
                    )
                    dialog.clickListener = ActivityClickListener(androidActivity, 3)
                    dialog.showDialog(androidActivity.supportFragmentManager)
                } else {
                    val dialog = ConfirmDialog3.newInstance()
                    dialog.clickListener = ActivityActionListener(androidActivity, 2)
                    dialog.showDialog(androidActivity.supportFragmentManager)
                }
            } else {
                // Without an active plan, EXPLORE starts are tracked when a source is known, and
                // other starts are tracked only when the source equals QUICK_START's id; both are
                // flagged false.
                if (androidActivity.getStartFromType() == FastingStartFromType.EXPLORE) {
                    if (source != -1) {
                        EventTracker.trackPlanStart(source, androidActivity, false)
                    }
                } else if (source == AnalyticsEvent.QUICK_START.id) {
                    EventTracker.trackPlanStart(source, androidActivity, false)
                }
                nc.a_2.c(androidActivity)
                rb.a_2.c(androidActivity)
                val plan = androidActivity.detailData.plan
                // A plan whose start time lies more than DateHelper.durationMillis(2, 0, 5) before
                // now is marked as started in the past; this branch only ever sets the static flag
                // true.
                if (System.currentTimeMillis() - plan.startTime > DateHelper.durationMillis(2, 0, 5)) {
                    FastingManager.startedInPast = true
                }
                // launchSource is set before startPlan, so the value is already in place when
                // startPlan runs.
                ProcessingFragment.launchSource = 9
                FastingManager.getInstance(androidActivity).startPlan(androidActivity, plan, plan.duration, androidActivity.getStartFromType())

                // Result 200 and refreshOnResume are set the same way as in the premium same-plan
                // path.
                androidActivity.setResult(200)
                MainActivity.refreshOnResume = true
                androidActivity.finish()
            }
        }

        3 -> {
            // SettingActivity - MealTime
            val androidActivity = target as SettingActivity

            val intent = Intent(androidActivity, MealTimeActivity::class.java)
            // Two boolean extras are set false and a third carries SETTINGS as the start type; all
            // three keys come from Strings.decode.
            intent.putExtra(Strings.decode("", ""), false)
            intent.putExtra(Strings.decode("", ""), false)
            intent.putExtra(Strings.decode("", ""), FastingStartFromType.SETTINGS)
            androidActivity.startActivity(intent)
        }

        4 -> {
            // PersonalDataActivity
            val androidActivity = target as PersonalDataActivity

            AppSettingsFactory.getInstance(androidActivity).saveUnit(androidActivity, WeightUnit.METRIC)
        }

        5 -> {
            val holder = target as InsightItemHolder
            // The guide flag is cleared before refresh, so the holder redraws with the flag
            // already off.
            GuideTracker.getInstance(holder.context).setFlag(Strings.decode("", ""), false)
            holder.refresh()
        }

        6 -> {
            // WaterSettingActivity
            val androidActivity = target as WaterSettingActivity
            // The stored unit becomes the dialog's current choice, and WaterSettingUnitHelper is
            // set as its listener.
            val prefs = AppSettingsFactory.getInstance(androidActivity).getUnit(androidActivity)
            val unitListener = WaterSettingUnitHelper(androidActivity)

            val unitDialog = SecondaryRadioChoiceDialog()
            unitDialog.userUnit = prefs
            unitDialog.listener = unitListener
            unitDialog.showDialog(androidActivity.supportFragmentManager)
        }

        else -> {
            // SetAllergensActivity
            val androidActivity = target as SetAllergensActivity

            androidActivity.finish()
        }
    }
}
}
