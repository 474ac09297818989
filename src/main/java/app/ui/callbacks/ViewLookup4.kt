/*
 * Uses the same kind-dispatch pattern as StateViewLookup, but with its own numbering. Each branch
 * casts target to one screen, fragment, holder or store type and returns a view found by id, an
 * intent extra, a UiHelper result, a set of saved keys, or Unit. A kind code is therefore valid
 * only for the type its branch casts to, and a mismatch throws ClassCastException. Kind 3 posts a
 * plan-changed event and closes the weekly plan screen. Kind 20 reads the food_y_guide_map
 * preference.
 */
package app.ui.callbacks

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.text.Strings
import events.PlanChangedEvent
import intents.IntentExtras as IntentFactory
import guide.YGuideStartFastingHelper
import app.repository.UserProfileStore
import app.ui2.PreferenceStore2
import app.ui2.ActivityUtils2 as UiHelper
import priritix.zero.fastingtracker.weightloss.page.MainActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.BarcodeFoodDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeShareActivity
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.MonthPlanDetailWeeklyActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanMonthFragment
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingScreenFragment
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment6
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment7
import priritix.zero.fastingtracker.weightloss.page.hunger.NewHungerActivity
import priritix.zero.fastingtracker.weightloss.page.learn.LearnInsightLikesActivity
import priritix.zero.fastingtracker.weightloss.page.plan.explore.ExplorePlanActivity
import priritix.zero.fastingtracker.weightloss.page.recipe.RecipeActivity
import priritix.zero.fastingtracker.weightloss.page.start.XGuideStartFastingActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideDataAnalyzeActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideGenderBActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideHeightActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideIapActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideNoOnePerfectActivity
import app.fasting.plans.FastingHomeFragment
import app.water.listeners.WaterItemAdapter
import app.widgets.GuidePanel

/**
 * Pairs the object to inspect with the branch selector; values outside 0 to 22 reach the
 * ChallengeShareActivity branch.
 */
class ViewLookup4(
    val target: Any,
    val kind: Int,
) : () -> Any? {

    /**
     * Each call repeats the lookup, so the result reflects the current views, intent or
     * preferences.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // When the extra is absent the result is -1L, so callers can tell a missing id from a
            // real one.
            0 -> (target as DailyBodyDataActivity).intent.getLongExtra(Strings.decode("", ""), -1L)
            1 -> (target as JalriBexDetailsActivity).findViewById<View>(2131233570)
            2 -> (target as WaterItemAdapter.ViewHolderHost).root.findViewById<ImageView>(2131232947)
            3 -> {
                // Same order as in StateViewLookup: post the event, set result 200, raise
                // MainActivity.planChanged, then finish.
                org.greenrobot.eventbus.EventBus.getDefault().post(PlanChangedEvent())
                (target as MonthPlanDetailWeeklyActivity).apply {
                    setResult(200)
                    MainActivity.planChanged = true
                    finish()
                }
                // Unit gives this side-effect branch a value for the when expression.
                Unit
            }
            // The nullable cast passes through null when no view is found, but a view of another
            // class throws ClassCastException.
            4 -> (target as FastingPlanMonthFragment).findView(2131233112) as RecyclerView?
            5 -> (target as ProcessingScreenFragment).findView(2131234278) as TextView?
            6 -> (target as ProcessingFragment6).findView(2131232567) as LinearLayout?
            7 -> (target as ProcessingFragment7).findView(2131234881) as AppCompatTextView?
            8 -> (target as NewHungerActivity).findViewById<View>(2131232015)
            9 -> (target as LearnInsightLikesActivity).findViewById<View>(2131235262)
            10 -> (target as FastingHomeFragment).findView(2131232622)
            11 -> (target as ExplorePlanActivity).findViewById<RecyclerView>(2131233377)
            12 -> (target as RecipeActivity.PageHolder).rootView.findViewById<View>(2131233888)
            // When the extra is missing, the result falls back to false.
            13 -> IntentFactory.readBooleanExtra("", "", (target as XGuideStartFastingActivity).intent, false)
            14 -> (target as YGuideDataAnalyzeActivity).findViewById<View>(2131232450)
            15 -> (target as YGuideGenderBActivity).findViewById<View>(2131235171)
            16 -> (target as YGuideHeightActivity).findViewById<TextView>(2131234189)
            17 -> (target as YGuideIapActivity).findViewById<TextView>(2131234777)
            // Returns whatever UiHelper.forActivity builds for this activity.
            18 -> UiHelper.forActivity(target as YGuideNoOnePerfectActivity)
            // The helper is not an activity itself, so its activity property is passed to UiHelper
            // instead.
            19 -> UiHelper.forActivity((target as YGuideStartFastingHelper).activity)
            20 -> {
                // The profile store's appContext opens the preference store holding the food guide
                // keys.
                val store = target as UserProfileStore
                // Stored as one string joined by "&"
                try {
                    // The joined string becomes a set, so "x&y&x" yields {x, y}.
                    PreferenceStore2.getInstance(store.appContext).getString("food_y_guide_map", "").split("&").toHashSet()
                } catch (e: Exception) {
                    // A failed read is printed and replaced by an empty set rather than
                    // propagated.
                    e.printStackTrace()
                    HashSet<String>()
                }
            }
            21 -> (target as BarcodeFoodDetailsActivity).findViewById<TextView>(2131234242)
            // Looks inside the panel's guideView rather than the panel's own hierarchy.
            22 -> (target as GuidePanel).guideView.findViewById<ConstraintLayout>(2131233229)
            else -> (target as ChallengeShareActivity).findViewById<TextView>(2131231052)
        }
    }
}
