/*
 * Looks up one view or value from a screen, fragment, dialog or holder, chosen by the kind code
 * given at construction. The result comes back untyped, so callers must cast it. Most kinds find a
 * view by id. Kinds 3 and 12 instead read a boolean launch flag, kind 16 reads from
 * PreferenceStore, and kind 18 reads a serializable tab extra. Each branch casts target to its own
 * type, so a kind paired with the wrong target throws ClassCastException when invoked. The
 * findViewById branches return null when the id is not in the current layout.
 */
package app.ui.callbacks

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.galnevel.AnimHolder
import app.galnevel.WaterLearnTabsFragment
import app.dialog.ActivityHolder
import app.premium.ui.CloudRecipeTab
import app.repository.UserProfileStore
import app.text.Strings
import app.ui2.PreferenceStore
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.iap.PremiumYFoodAiActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelManualEntryNewActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.CaloriesAddIngredientActivity
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.AchieveProgressActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.ResultActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.MonthPlanDetailWeeklyActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment2
import priritix.zero.fastingtracker.weightloss.page.hunger.HungerHistoryActivity
import priritix.zero.fastingtracker.weightloss.page.learn.LearnFragment
import priritix.zero.fastingtracker.weightloss.page.learn.XExploreInsightActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideCurrentWeightActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideFoodAiHowWeEatActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideHealthReportActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideIapActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideMealFirstActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideStartLifestyleActivity
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView
import challenge.ui.DailyDataHolder

class ViewProvider(
    val target: Any?,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> (target as DailyBodyDataActivity).findViewById<TextView>(R.id.tv_view_goal)
        1 -> (target as DailyFragment).findView(R.id.ll_calories_add_hint)
        2 -> (target as JalriBexDetailsActivity).findViewById<View>(R.id.container_ingredient)
        // Reads the flag from the launching intent and gives false when the extra is absent.
        3 -> (target as AchieveProgressActivity).intent.getBooleanExtra(
            AchieveProgressActivity.EXTRA_FLAG, false
        )
        4 -> (target as ResultActivity).findViewById<ImageView>(R.id.ivExplain)
        5 -> (target as MonthPlanDetailWeeklyActivity).findViewById<AppCompatTextView>(R.id.tvHint)
        // The as cast throws if findView returns null or a view of another type. The findViewById
        // branches pass null through instead.
        6 -> (target as FastingProcessingFragment2).findView(R.id.tvTime) as AppCompatTextView
        7 -> (target as HungerHistoryActivity).findViewById<View>(R.id.ll_all)
        // Like kind 6, this cast throws when the view is missing or is not a RecyclerView.
        8 -> (target as LearnFragment).findView(R.id.rv_home_food_detail_open) as RecyclerView
        9 -> (target as XExploreInsightActivity).findViewById<View>(R.id.container_bottom)
        10 -> (target as YGuideCurrentWeightActivity).findViewById<TextView>(R.id.tv_height_tag)
        11 -> (target as YGuideFoodAiHowWeEatActivity).findViewById<TextView>(R.id.btnIPromise)
        12 -> (target as YGuideHealthReportActivity).intent.getBooleanExtra(
            YGuideHealthReportActivity.EXTRA_FLAG, false
        )
        13 -> (target as YGuideIapActivity).findViewById<ImageView>(R.id.iv_close)
        14 -> (target as YGuideMealFirstActivity).findViewById<NumberPickerView>(R.id.picker_view)
        15 -> (target as YGuideStartLifestyleActivity).findViewById<View>(R.id.container_guide)
        // Builds the store from the profile store's application context, so this lookup does not
        // depend on any screen.
        16 -> PreferenceStore.getInstance((target as UserProfileStore).appContext).read("", 3)
        17 -> (target as ActivityHolder).findViewById<RecyclerView>(R.id.recycler_view)
        18 -> (target as PremiumYFoodAiActivity).let {
            // A missing extra gives null, and casting null or a different type to CloudRecipeTab
            // throws. The catch turns both cases into CloudRecipeTab.DEFAULT.
            try {
                it.intent.getSerializableExtra(Strings.decode("", "")) as CloudRecipeTab
            } catch (e: Exception) {
                CloudRecipeTab.DEFAULT
            }
        }
        19 -> (target as GalneVelManualEntryNewActivity).findViewById<TextView>(R.id.tv_guide)
        20 -> (target as CaloriesAddIngredientActivity).findViewById<View>(R.id.container_bottom_action)
        // Searches only inside this item holder's root view, so the badge found belongs to that
        // row.
        21 -> (target as AnimHolder.ItemHolder).view.findViewById<ConstraintLayout>(R.id.badge_newly_added)
        22 -> (target as WaterLearnTabsFragment).findView(R.id.container_tabs_water)
        else -> (target as DailyDataHolder).contentView().findViewById<View>(R.id.daily_action)
    }
}
