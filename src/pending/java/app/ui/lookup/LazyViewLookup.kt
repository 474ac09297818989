/*
 * Maps an integer kind to one lookup on a given host object and performs it each time the function
 * is invoked, returning the result as Any?. Most kinds cast the target to an activity, fragment,
 * dialog, holder or view and then find a child view by id. The others read an intent extra,
 * convert a dimension to pixels, load a sized drawable, or parse the saved plan type from
 * preferences. The target and kind are fixed at construction and nothing is cached, so repeated
 * calls redo the work.
 */
package app.ui.lookup

import app.galnevel.AnimHolder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelRecentActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.CaloriesAddIngredientActivity
import priritix.zero.fastingtracker.weightloss.page.cloudrecipe.CloudRecipeActivity
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.ResultActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.MonthPlanDetailWeeklyActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanListActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment2
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment7
import priritix.zero.fastingtracker.weightloss.page.learn.LearnFragment
import priritix.zero.fastingtracker.weightloss.page.learn.XExploreInsightActivity
import priritix.zero.fastingtracker.weightloss.page.mine.setting.MealTimeActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideCurrentWeightActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideFoodAiHowWeEatActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideHealthReportActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideIapActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideMealFirstActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideStartEatingHabitActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideStartLifestyleActivity
import priritix.zero.fastingtracker.weightloss.page.streak.StreakGetActivity
import priritix.zero.fastingtracker.weightloss.page.water.WaterActivity
import priritix.zero.fastingtracker.weightloss.views.DoubleControlSeekBar
import priritix.zero.fastingtracker.weightloss.views.ShapeTextView
import priritix.zero.fastingtracker.weightloss.views.YGuideTopView
import dialog.PlanDialog
import extras.IntentFactory
import app.mine.FastingStatusHolder
import pages.DetailFragment
import plan.PlanType
import app.premium.ui.FoodAiAnimHelper
import app.repository.UserProfileStore
import app.ui2.DrawableUtils
import app.ui2.PreferenceStore

/** Lazily resolves a view or value from [target]; [kind] selects which one. */
class LazyViewLookup(
    private val target: Any,
    private val kind: Int,
) : () -> Any? {
    /**
     * The cast in each branch must match the target's class, or ClassCastException is thrown.
     * Kinds 0 to 27 have branches. Every other value, negatives included, treats the target as an
     * AnimHolder.ItemHolder and returns dp_1 in pixels via getDimensionPixelSize.
     */
    override fun invoke(): Any? = when (kind) {
        // The lookup uses a literal integer id rather than an R constant, as kinds 3, 13, 15, 19,
        // 26 and 27 also do.
        0 -> {
            (target as CloudRecipeActivity).findViewById<View>(2131233780)
        }
        1 -> {
            (target as DailyBodyDataActivity).findViewById<ImageView>(R.id.iv_left)
        }
        // The nullable cast passes a missing view through as null, while a view of another class
        // throws.
        2 -> {
            (target as DetailFragment).findViewById(R.id.txt_date_title) as TextView?
        }
        3 -> {
            (target as JalriBexDetailsActivity).findViewById<ImageView>(2131232160)
        }
        4 -> {
            (target as ResultActivity).findViewById<AppCompatTextView>(R.id.tv_score)
        }
        5 -> {
            (target as MonthPlanDetailWeeklyActivity).findViewById<ShapeTextView>(R.id.tv_set1)
        }
        // getDimension returns a float in pixels and toInt truncates it, so 16.75 becomes 16. The
        // else branch uses getDimensionPixelSize instead, which rounds and keeps any nonzero size
        // at least 1.
        6 -> {
            ((target as FastingPlanListActivity).resources.getDimension(R.dimen.activity_horizontal_margin)).toInt()
        }
        7 -> {
            (target as FastingProcessingFragment2).findViewById(R.id.iv_cup) as AppCompatImageView?
        }
        8 -> {
            (target as ProcessingFragment7).findViewById(R.id.list)
        }
        9 -> {
            (target as LearnFragment).findViewById(R.id.nsv_container) as NestedScrollView?
        }
        10 -> {
            (target as XExploreInsightActivity).findViewById<Group>(R.id.group_cover)
        }
        // The search runs only inside the holder's cardView.
        11 -> {
            (target as FastingStatusHolder).cardView.findViewById<AppCompatTextView>(R.id.tv_status)
        }
        // Reads the boolean through extras.IntentFactory, a different helper from the one
        // DeferredValueProvider imports, with false as the default.
        12 -> {
            IntentFactory.getBooleanExtra("HHMNbwdhP3QFbgFQKWFu", "6lFZoJmf", (target as MealTimeActivity).intent, false)
        }
        13 -> {
            (target as YGuideCurrentWeightActivity).findViewById<TextView>(2131234188)
        }
        14 -> {
            (target as YGuideFoodAiHowWeEatActivity).findViewById<TextView>(R.id.tv_next)
        }
        15 -> {
            (target as YGuideHealthReportActivity).findViewById<TextView>(2131234415)
        }
        16 -> {
            (target as YGuideIapActivity).findViewById<TextView>(R.id.tv_close)
        }
        // Reads EXTRA_FLAG straight from the intent, giving false when the extra is absent.
        17 -> {
            (target as YGuideMealFirstActivity).intent.getBooleanExtra(YGuideMealFirstActivity.EXTRA_FLAG, false)
        }
        18 -> {
            (target as YGuideStartEatingHabitActivity).findViewById<ConstraintLayout>(R.id.cl_question)
        }
        19 -> {
            (target as YGuideStartLifestyleActivity).findViewById<TextView>(2131234262)
        }
        20 -> {
            (target as StreakGetActivity).findViewById<YGuideTopView>(R.id.guide_top)
        }
        21 -> {
            (target as WaterActivity).findViewById<View>(R.id.view_top)
        }
        22 -> {
            val view = target as DoubleControlSeekBar
            // Loads seek_block at two pixel sizes taken from dp_12 and dp_30, each truncated by
            // toInt, using the seek bar's own context and resources.
            DrawableUtils.loadDrawable(
                view.context,
                R.drawable.seek_block,
                view.resources.getDimension(R.dimen.dp_12).toInt(),
                view.resources.getDimension(R.dimen.dp_30).toInt()
            )
        }
        23 -> {
            val store = target as UserProfileStore
            // Any exception in this block is printed and answered with PlanType.b, including
            // valueOf rejecting a name.
            try {
                val defaultPlan = PlanType.b
                val planps = PreferenceStore.getInstance(store.appContext).getString("ps_ufypb")
                // Empty text means nothing was saved, so the default applies. Otherwise the text
                // must match a constant name exactly: "b" gives PlanType.b, while an unknown name
                // or one in other letter case throws and falls to the catch.
                if (planps.isNotEmpty()) PlanType.valueOf(planps) else defaultPlan
            } catch (e: Exception) {
                e.printStackTrace()
                PlanType.b
            }
        }
        24 -> {
            (target as PlanDialog).findViewById<ImageView>(R.id.iv_plan)
        }
        // Reads labelThree.value and searches for labelPrice only inside that view.
        25 -> {
            (target as FoodAiAnimHelper).labelThree.value.findViewById<TextView>(R.id.labelPrice)
        }
        26 -> {
            (target as GalneVelRecentActivity).findViewById<View>(2131232015)
        }
        27 -> {
            (target as CaloriesAddIngredientActivity).findViewById<View>(2131233515)
        }
        else -> {
            (target as AnimHolder.ItemHolder).contentView.context.resources.getDimensionPixelSize(R.dimen.dp_1)
        }
    }
}
