/*
 * Handles a click by casting target according to the integer type and running one action on it.
 * The actions are: forwarding to a recipe list callback, refreshing a plan then offering a reset,
 * opening a breakfast time picker, logging and advancing an onboarding step, showing a
 * confirmation sheet on the language debug screen, leaving an article pager, or dismissing a
 * day-time picker. A target whose class doesn't match its type throws ClassCastException on click.
 */
package app.listeners

import android.view.View
import app.analytics.AnalyticsLogger2
import app.analytics.GuideEvents
import app.dialog.DayTimePickerDialog
import priritix.zero.fastingtracker.weightloss.data.enumerate.MealType
import priritix.zero.fastingtracker.weightloss.data.enumerate.DayType
import app.text.Strings
import priritix.zero.fastingtracker.weightloss.dialog.BottomInfoDialog
import priritix.zero.fastingtracker.weightloss.page.mine.setting.MealTimeActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideStartEatingHabitActivity
import priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity
import com.google.android.insight.ui.detail.ArticleAdapter

class ButtonClickListener(
    val target: Any,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val clickLambda = target as RecipeListAdapter
                val onClick = clickLambda.itemListener
                onClick.invoke()
            }
            1 -> {
                val fragment = target as FastingPageFragment
                fragment.refreshPlan()
                fragment.showResetDialog()
            }
            2 -> {
                val activity = target as MealTimeActivity
                // Both fields are set before showTimePickerDialog, so the picker opens already
                // bound to the default day and the breakfast slot.
                activity.mealType = DayType.DEFAULT
                activity.mealSchedule = MealType.BREAKFAST
                activity.showTimePickerDialog()
            }
            3 -> {
                val activity = target as YGuideStartEatingHabitActivity
                AnalyticsLogger2.EventLogger.trackNewUserNextPage(activity, Strings.decode("", ""))
                AnalyticsLogger2.EventLogger.trackHabitFeedback(activity, Strings.decode("","") )
                GuideEvents.EventLogger.refreshScreen(activity)
                // Next is disabled only after the two tracking calls and the screen refresh have
                // been made.
                activity.setNextEnabled(false)
            }
            4 -> {
                val activity = target as DebugLanguageActivity
                val title = activity.getString(2131821694)
                // Title and message are resolved from string resources here, the message with one
                // format argument, so the sheet receives plain strings.
                val message = activity.getString(2131821881, Strings.decode("", ""))

                val dialog = BottomInfoDialog.Factory.newInstance(
                    title,
                    message,
                    activity.themeType,
                    DebugLanguageActivity.ConfirmListener(),
                    true
                )

                dialog.show(activity.supportFragmentManager)
            }
            5 -> {
                val adapter = target as ArticleAdapter
                val activity = adapter.activity

                // The pager returns to page 0 before closeWithTransition runs with a numeric
                // resource id.
                activity.viewPager.setCurrentItem(0)
                activity.closeWithTransition(2130771998)
            }
            else -> {
                val dialog = target as DayTimePickerDialog
                dialog.dismiss()
            }
        }
    }
}
