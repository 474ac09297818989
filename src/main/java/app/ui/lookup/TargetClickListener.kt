/*
 * Runs one click action on a screen or dialog, picked by the integer action fixed at construction.
 * On each click it casts the untyped target to the type that action expects and calls into it. The
 * target must match the action, or the cast throws ClassCastException at click time. Any action
 * other than 0–5 treats the target as a ConfirmDialogFragment.
 */
package app.ui.lookup

import android.view.View
import app.dialog.ConfirmDialogFragment
import app.dialog.LanguageDialogFragment
import app.dialog.WeightDialogFragment
import app.ui2.ViewUtils
import priritix.zero.fastingtracker.weightloss.page.cloudrecipe.CloudRecipeActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment5
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.status.FastingStatusActivity
import priritix.zero.fastingtracker.weightloss.page.mine.setting.DisclaimerActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideFoodAiHowWeEatActivity
import priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity

class TargetClickListener(
    val target: Any?,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The clicked view v is never read; behaviour depends only on target and action.
        when (action) {
            0 -> {
                // CloudRecipeActivity: 设置标记并刷新
                val activity = target as CloudRecipeActivity
                activity.showPremium = true
                activity.switchFreeTrailText()
                activity.updateState()
            }

            1 -> {
                val fragment = target as ProcessingFragment5
                // If the fragment is detached, activity is null and no status screen is started.
                fragment.activity?.let { activity ->
                    FastingStatusActivity.Companion.start(activity, false)
                }
            }

            2 -> {
                // DisclaimerActivity: 关闭页面
                val activity = target as DisclaimerActivity
                activity.finish()
            }

            3 -> {
                // YGuideFoodAiHowWeEatActivity: 保存选择
                val activity = target as YGuideFoodAiHowWeEatActivity
                activity.saveChoice(false)
            }

            4 -> {
                // DebugLanguageActivity: 打开语言选择对话框
                val languageOption = DebugLanguageActivity.LanguageOption()
                // A new LanguageOption and dialog are built on every click, so each click shows a
                // separate dialog instance.
                val dialog = LanguageDialogFragment()
                dialog.languageOption = languageOption
                val supportFragmentManager = (target as DebugLanguageActivity).supportFragmentManager
                dialog.showDialog(supportFragmentManager)
            }

            5 -> {
                // WeightDialogFragment: 更新体重并回调
                val fragment = target as WeightDialogFragment
                // updateWeight runs before the range check, so the check and the callback both use
                // the value it produces.
                fragment.updateWeight()
                // If the weight is in range, the listener gets the unit and weight, the dialog
                // closes and the label is hidden. Otherwise the label shows a string resource and
                // the input is refocused.
                if (ViewUtils.isInRange(fragment.weight)) {
                    fragment.listener?.onWeightChanged(fragment.unit, fragment.weight)
                    fragment.dismiss()
                    fragment.unitLabel.visibility = View.GONE
                } else {
                    fragment.unitLabel.apply {
                        visibility = View.VISIBLE
                        text = fragment.getString(2131823195)
                    }
                    // Focusing and selecting the input is skipped when the fragment is no longer
                    // attached to an activity.
                    if (fragment.activity != null) {
                        ViewUtils.focusAndSelectAll(fragment.weightInput)
                    }
                }
            }

            else -> {
                // ConfirmDialogFragment: 调用回调并关闭对话框
                val fragment = target as ConfirmDialogFragment
                // The listener may be null; the dialog is dismissed either way.
                fragment.listener?.onPositive()
                fragment.dismiss()
            }
        }
    }
}
