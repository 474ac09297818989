/*
 * Serves as a deferred lookup: each instance pairs a host object with a kind, and invoking it
 * casts the host to the type that kind expects and returns a view found by id, a stored preference
 * flag or a parsed fasting plan. The cast happens at call time, so a mismatched host throws
 * ClassCastException only when the function is invoked. View results can be null when the id is
 * absent from the host's current layout.
 */
package app.ui.lookup

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.iap.PremiumYActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelEditGoalNewActvitiy
import priritix.zero.fastingtracker.weightloss.page.galnevel.BarcodeFoodDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.CameraScanFoodActivity3
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeStartActivity
import priritix.zero.fastingtracker.weightloss.page.cloudrecipe.CloudRecipeImageActivity
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity
import priritix.zero.fastingtracker.weightloss.page.daily.DailyWeightSettingActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.ResultActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment2
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment3
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment6
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingScreenFragment
import app.fasting.view.PlanItemHolder
import priritix.zero.fastingtracker.weightloss.page.start.YGuideDietTypeActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideHeightActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideIapActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideSupportYouActivity
import priritix.zero.fastingtracker.weightloss.page.streak.StreakDetailsActivity
import priritix.zero.fastingtracker.weightloss.views.YGuideTopView

import app.galnevel.FoodListAdapter
import app.plan.FastingPlan
import app.repository.AppContainer
import app.repository.AppPreferences2 as BasePreferences2
import app.ui2.PreferenceStore2

/**
 * A `() -> Any?` shared by several screens; [kind] selects the view or value produced from [host].
 */
class ViewLookup6(
    val host: Any,
    val kind: Int,
) : () -> Any? {
    /**
     * Views are looked up again on every call and nothing is cached. Some ids are raw integers and
     * others are R.id names.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> (host as CloudRecipeImageActivity).findViewById<View>(2131231230)
        1 -> (host as DailyBodyDataActivity).findViewById<TextView>(2131235400)
        2 -> (host as DailyWeightSettingActivity).findViewById<TextView>(2131235017)
        3 -> (host as FoodListAdapter.FoodViewHolder).itemView.findViewById<TextView>(R.id.tv_food_added)
        4 -> (host as ResultActivity).findViewById<ConstraintLayout>(R.id.cl_fast_tile)
        5 -> (host as ProcessingFragment3).findView(2131231159)
        // Kinds 6 and 8 cast the result of findView to TextView?, which throws if a view of
        // another type is found.
        6 -> (host as FastingProcessingFragment2).findView(2131234714) as TextView?
        7 -> (host as ProcessingScreenFragment).findView(2131235275)
        8 -> (host as ProcessingFragment6).findView(2131234760) as TextView?
        9 -> (host as PlanItemHolder).itemView.findViewById<AppCompatTextView>(R.id.tvPlanTag)
        10 -> (host as YGuideDietTypeActivity).findViewById<RecyclerView>(R.id.recyclerview)
        11 -> (host as YGuideHeightActivity).findViewById<YGuideTopView>(R.id.guide_top)
        12 -> (host as YGuideIapActivity).findViewById<View>(R.id.discount_top)
        13 -> (host as YGuideSupportYouActivity).findViewById<YGuideTopView>(R.id.guide_top)
        14 -> (host as StreakDetailsActivity).findViewById<TextView>(R.id.us_current_streak)
        // Returns a Boolean that defaults to true when the key has never been written.
        15 -> PreferenceStore2.getInstance((host as BasePreferences2).applicationContext).getBoolean("pb_ohbsn", true)
        16 -> {
            val container = host as AppContainer
            var plan: FastingPlan? = null
            try {
                // The newer key is used whenever it holds a non-empty string, and the older key is
                // read only when the newer one is empty. valueOf throws for a name that matches no
                // constant, and the catch turns that into a null result. For example, an unknown
                // name under the newer key yields null even when the older key holds a valid plan.
                val saved = PreferenceStore2.getInstance(container.applicationContext).getString("ps_ugn", "")
                if (saved.length > 0) {
                    plan = FastingPlan.valueOf(saved)
                } else {
                    // Fall back to the older key
                    val legacy = PreferenceStore2.getInstance(container.applicationContext).getString("ps_ug", "")
                    if (legacy.length > 0) {
                        plan = FastingPlan.valueOf(legacy)
                    }
                }
            } catch (e: Exception) {
            }
            plan
        }
        17 -> (host as PremiumYActivity).findViewById<TextView>(R.id.tvOfferPrice)
        18 -> {
            (host as () -> Any?).invoke()
            Unit
        }
        19 -> (host as GalneVelEditGoalNewActvitiy).findViewById<TextView>(2131234434)
        20 -> (host as BarcodeFoodDetailsActivity).findViewById<View>(R.id.loading_layout)
        21 -> (host as CameraScanFoodActivity3).findViewById<ImageView>(2131233215)
        else -> (host as ChallengeStartActivity).findViewById<TextView>(R.id.tv_start)
    }
}
