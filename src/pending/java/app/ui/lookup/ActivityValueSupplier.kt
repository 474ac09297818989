/*
 * Resolves one value from a stored object by integer selector, covering intent extras, view
 * lookups, preferences and a few constructed objects. Target and selector are fixed per instance,
 * and invoke recomputes the chosen branch on each call. Each selector implies the runtime type
 * target must have, and a wrong pairing throws on the cast. Selectors outside 0 to 25 fall to the
 * final branch, which expects a ChallengeResultActivity.
 */
package app.ui.lookup

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.alpha.activity.FeedbackActivity
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import app.repository.AppPreferences2
import app.repository.UserProfileStore
import app.storage.ActionDispatcher
import app.ui2.PreferenceStore
import app.plan.PlanState
import app.feedback4.FeedbackHelper
import app.premium.ui.FoodAiAnimHelper
import app.ui.callbacks.DailyFragment
import app.ui.listeners.DetailFragment
import app.launch.IntentFactory
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.iap.PremiumedActivity
import priritix.zero.fastingtracker.weightloss.page.MainActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelManualEntryNewActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.CaloriesAddIngredientActivity
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeResultActivity
import priritix.zero.fastingtracker.weightloss.page.cloudrecipe.CloudRecipeActivity
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.MonthPlanDetailWeeklyActivity
import priritix.zero.fastingtracker.weightloss.page.learn.XExploreInsightActivity
import priritix.zero.fastingtracker.weightloss.page.mine.setting.NotificationBarActivity
import priritix.zero.fastingtracker.weightloss.page.start.XGuideStartFastingActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideCurrentWeightActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideFoodCaloriesEqualActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideHealthReportActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideIapActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideMealLastActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideStartEatingHabitActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideStartLifestyleActivity
import priritix.zero.fastingtracker.weightloss.views.PlanDaySelectTextView
import priritix.zero.fastingtracker.weightloss.views.ProgressHorizontalView
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment2
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment5

class ActivityValueSupplier(
    val target: Any,
    val selector: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (selector) {
    0 -> {
        // A missing extra returns DEFAULT.id, which then matches DEFAULT itself; an id of an
        // unknown category reaches the fallback below.
        val intExtra = (target as CloudRecipeActivity).intent.getIntExtra(
            CloudRecipeActivity.KEY_CATEGORY,
            CloudRecipeActivity.RecipeCategory.DEFAULT.id
        )
        // Falls back to the default category when the extra matches none
        CloudRecipeActivity.RecipeCategory.entries.firstOrNull { it.id == intExtra }
            ?: CloudRecipeActivity.RecipeCategory.DEFAULT
    }
    // The explicit cast throws if findView returns null or a non-RecyclerView.
    1 -> (target as DailyFragment).findView(R.id.rvFastPlan) as RecyclerView
    2 -> (target as JalriBexDetailsActivity).findViewById<View>(R.id.btnAddSaveFood)
    3 -> (target as DetailFragment).findView(R.id.interval_title) as TextView
    4 -> (target as MonthPlanDetailWeeklyActivity).findViewById<View>(R.id.iv_start)
    5 -> (target as FastingProcessingFragment2).findView(2131235169)
    6 -> (target as ProcessingFragment5).findView(2131234435) as TextView
    7 -> (target as XExploreInsightActivity).findViewById<TextView>(R.id.cl_title1_value)
    8 -> (target as NotificationBarActivity).findViewById<SwitchCompat>(R.id.switchStreakNotifications)
    9 -> (target as XGuideStartFastingActivity).findViewById<View>(R.id.v_always_schedule)
    // Without the extra the unit type is 1.
    10 -> (target as YGuideCurrentWeightActivity).intent.getIntExtra(
            YGuideCurrentWeightActivity.KEY_UNIT_TYPE, 1)
    11 -> (target as YGuideFoodCaloriesEqualActivity).findViewById<TextView>(R.id.tv_calories)
    12 -> (target as YGuideHealthReportActivity).findViewById<TextView>(R.id.tv_replacement)
    13 -> (target as YGuideIapActivity).findViewById<ImageView>(R.id.iv_close)
    // True only while the stored plan state equals PlanState.DEFAULT; any other state gives false.
    14 -> AppPreferences2.instanceProvider.getInstance(target as YGuideMealLastActivity).getPlanState() == PlanState.DEFAULT
    15 -> (target as YGuideStartEatingHabitActivity).findViewById<TextView>(R.id.tv_empty)
    16 -> (target as YGuideStartLifestyleActivity).findViewById<Group>(R.id.group_lifestyle)
    // Pixel size from the view's resources, truncated from Float to Int, so 56.7 becomes 56.
    17 -> (target as PlanDaySelectTextView).context.resources.getDimension(2131100280).toInt()
    18 -> {
        (target as ActionDispatcher.Entry).callback?.invoke()
        Unit
    }
    19 -> (target as UserProfileStore).let {
        try {
            // SharedPreferences.getFloat throws ClassCastException if the key holds another type;
            // that and any other failure are logged and give 0.0f, as does an absent key.
            PreferenceStore.Companion.getInstance(it.appContext).prefs
                .getFloat("ps_ufagc2", 0.0f)
        } catch (e: Exception) {
            e.printStackTrace()
            0.0f
        }
    }
    // The extra carries a Class that is instantiated through its no-argument constructor.
    20 -> ((target as FeedbackActivity).intent.getSerializableExtra("adapter") as Class<*>).let {
        try {
            // as? turns a class that is not a FeedbackHelper into null; that null, or a failed
            // construction, falls back to a plain FeedbackHelper().
            it.getConstructor().newInstance() as? FeedbackHelper
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    } ?: FeedbackHelper()
    21 -> (target as FoodAiAnimHelper).root.findViewById<View>(R.id.ivBot)
    22 -> (target as PremiumedActivity).findViewById<ProgressHorizontalView>(R.id.pb_progress)
    23 -> IntentFactory.create(
            "HXMLdVtkN1MfYSF0DGESdBluZw==", "uhtL2RP7",
            (target as MainActivity).intent, false)
    // Defaults to action 0 when the intent lacks the extra.
    24 -> (target as GalneVelManualEntryNewActivity).intent.getIntExtra(GalneVelManualEntryNewActivity.KEY_ACTION, 0)
    // A missing log id reads as 0L.
    25 -> (target as CaloriesAddIngredientActivity).intent.getLongExtra(CaloriesAddIngredientActivity.KEY_LOG_ID, 0L)
    else -> (target as ChallengeResultActivity).findViewById<LinearLayout>(R.id.insightLayout)
}
    }
}
