/*
 * Handles a click by action number. It can toggle the weekly plan's interval list, close the
 * insight test, open streak notification settings, dismiss a number picker, or apply a number
 * input. Every action above 3 goes to the number input dialog.
 */
package app.fasting.handlers

import android.content.Intent
import android.view.View
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.PlanDetailWeeklyActivity
import priritix.zero.fastingtracker.weightloss.page.learn.InsightTestActivity
import priritix.zero.fastingtracker.weightloss.page.mine.SettingActivity
import priritix.zero.fastingtracker.weightloss.page.mine.setting.StreakNotificationsActivity
import app.dialog.NumberInputDialogFragment
import app.dialog.NumberPickerDialog
import dialogs.ThemeReader
import app.ui2.ThemeResources

class DispatchClickListener(
    val target: Any,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> (target as PlanDetailWeeklyActivity).run {
                // The flag is flipped first, and the old value decides whether to expand or
                // collapse.
                val wasExpanded = intervalsExpanded
                intervalsExpanded = !wasExpanded
                if (!wasExpanded) {
                    intervalsContainer.visibility = View.VISIBLE
                    // The icon depends on the theme ordinal, and only 0 and 1 are handled. Any
                    // other value throws NoWhenBranchMatchedException after the container's
                    // visibility has already changed.
                    toggleIcon.setImageResource(
                        when (ThemeReader.themeOrdinal(ThemeResources.instance, hostContext, "themeType")) {
                            0 -> 2131167569
                            1 -> 2131167568
                            else -> throw NoWhenBranchMatchedException()
                        }
                    )
                } else {
                    intervalsContainer.visibility = View.GONE
                    // Collapsing uses a different pair of icons from expanding, again chosen by
                    // theme.
                    toggleIcon.setImageResource(
                        when (ThemeReader.themeOrdinal(ThemeResources.instance, hostContext, "themeType")) {
                            0 -> 2131167639
                            1 -> 2131167638
                            else -> throw NoWhenBranchMatchedException()
                        }
                    )
                }
            }
            1 -> (target as InsightTestActivity).finish()
            // An explicit intent opens the streak notifications screen on top of settings, and
            // settings is left open.
            2 -> { val a = target as SettingActivity; a.startActivity(Intent(a, StreakNotificationsActivity::class.java)) }
            // Dismissing closes the picker without any further action from this listener.
            3 -> (target as NumberPickerDialog).dismiss()
            else -> (target as NumberInputDialogFragment).run { applyInput(inputView) }
        }
    }
}
