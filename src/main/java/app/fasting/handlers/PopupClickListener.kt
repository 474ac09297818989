/*
 * Turns a meal pattern picked in the weekly page's popup into the plan's fasting mode, then
 * refreshes the page and closes the popup.
 */
package app.fasting.handlers

import android.view.View
import android.widget.PopupWindow
import app.enums.DefaultConfig
import config.FastingDefaults
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.MonthPlanDetailWeeklyActivity

/** A meal pattern picked in the monthly plan week page's popup: the plan takes it and the popup closes. */
class PopupClickListener(
    private val activity: MonthPlanDetailWeeklyActivity,
    private val type: DefaultConfig,
    private val popup: PopupWindow,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The three one-meal types all give ONE_MEAL; for example, ONLY_LUNCH and ONLY_DINNER set
        // the same mode.
        val mode = when (type) {
            DefaultConfig.DEFAULT -> FastingDefaults.DEFAULT
            DefaultConfig.SKIP_BREAKFAST -> FastingDefaults.SKIP_BREAKFAST
            DefaultConfig.SKIP_DINNER -> FastingDefaults.SKIP_DINNER
            DefaultConfig.ONLY_BREAKFAST, DefaultConfig.ONLY_LUNCH, DefaultConfig.ONLY_DINNER -> FastingDefaults.ONE_MEAL
        }
        activity.planState.config.setMode(mode)
        // Run after setMode, so the redraw reads the new mode.
        activity.updateSkipUi(false)
        popup.dismiss()
    }
}
