/*
 * Handles a click by running one step for the bound target, picked by action. The step may close a
 * screen, call the screen's own handler, report feedback, or start MealTimeActivity with extras.
 * The target is untyped and cast in each branch, so it must match the action. Only action 1
 * accepts a null target. Any action not in 0–7 is handled as a SessionController.
 */
package app.ui.lookup

import android.content.Intent
import android.view.View
import app.dialog.SessionController
import app.dialog.TextDialogFragment
import app.ui.callbacks.DelimitedRangeFinder
import app.text.Strings
import priritix.zero.fastingtracker.weightloss.page.cloudrecipe.FilteredRecipeDebugActivity
import priritix.zero.fastingtracker.weightloss.page.mine.setting.MealTimeActivity
import priritix.zero.fastingtracker.weightloss.page.plan.LoadPlanActivity
import priritix.zero.fastingtracker.weightloss.page.plan.WhyChooseWeeklyPlanActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment
import priritix.zero.fastingtracker.weightloss.utils.debug.DebugAdActivity
import com.google.android.insight.ui.feedack.InsightFeedbackDialogActivity
import insight.FeedbackUtil
import app.model.BodyDataType
import app.model.ExploreType

class ActionClickListener2(
    val target: Any?,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // FilteredRecipeDebugActivity: 关闭页面
                val activity = target as FilteredRecipeDebugActivity
                activity.finish()
            }

            // The nullable cast makes a null target a no-op. Otherwise the callback gets
            // FAT_PERCENT and its index plus one, so an index of 2 would pass 3.
            1 -> {
                // DelimitedRangeFinder: 传入类型及其下一个 index
                val callback = target as DelimitedRangeFinder?
                callback?.invoke(BodyDataType.FAT_PERCENT, BodyDataType.FAT_PERCENT.index + 1)
            }

            2 -> {
                // FastingProcessingFragment: 调用 onStartButtonClick()
                val fragment = target as FastingProcessingFragment
                fragment.onStartButtonClick()
            }

            3 -> {
                val activity = target as LoadPlanActivity
                activity.onButtonClick()
            }

            4 -> {
                // WhyChooseWeeklyPlanActivity: 携带三个 extra 跳转 MealTimeActivity
                val activity = target as WhyChooseWeeklyPlanActivity
                // Reading value forces both lazies here. The casts throw if they hold values of
                // other types.
                val booleanValue = activity.flagLazy.value as Boolean
                val type = activity.fastingStartFromTypeLazy.value as ExploreType

                // Three extras are attached: a constant true, the flag read above and the explore
                // type.
                val intent = Intent(activity, MealTimeActivity::class.java).apply {
                    putExtra(Strings.decode("", ""), true)
                    putExtra(Strings.decode("", ""), booleanValue)
                    putExtra(Strings.decode("", ""), type)
                }
                activity.startActivity(intent)
                // Finishing after startActivity removes this screen, so going back from
                // MealTimeActivity does not return to it.
                activity.finish()
            }

            5 -> {
                // DebugAdActivity: 用静态数据调用 showOptions
                val activity = target as DebugAdActivity
                // These four values are read through the class, not from the activity instance, so
                // every click passes whatever they currently hold.
                val selectedKey = DebugAdActivity.selectedKey
                val itemNames = DebugAdActivity.itemNames
                val checkedStates = DebugAdActivity.checkedStates
                val itemKeys = DebugAdActivity.itemKeys

                activity.showOptions(selectedKey, itemNames, checkedStates, itemKeys)
            }

            6 -> {
                // InsightFeedbackDialogActivity: 记录点击后上报并结束对话框
                val activity = target as InsightFeedbackDialogActivity
                // The event is recorded before finish is called, while the activity is still
                // running.
                FeedbackUtil.recordInsightEvent(
                    activity,
                    "insight_bad_click_reason_send",
                    buildString {
                        // With an insight the reason is its id followed by _6, so id 42 gives
                        // 42_6; without an insight it is just 6.
                        append(activity.insight?.let { "${it.id}_6" } ?: "6")
                    }
                )
                activity.finish()
            }

            7 -> {
                // TextDialogFragment: 关闭对话框
                val fragment = target as TextDialogFragment
                fragment.m0()
            }

            else -> {
                // SessionController: 关闭对话框
                val controller = target as SessionController
                controller.m0()
            }
        }
    }
}
