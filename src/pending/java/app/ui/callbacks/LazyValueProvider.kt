/*
 * Lazily produces one value for a screen component, chosen by an integer code, from a target cast
 * to the class that code expects. Besides view lookups, the branches read intent extras with
 * defaults, fragment arguments, preferences and theme settings. One branch builds an ordered list
 * of row codes. Results range from views and Ints to lists and data objects, so callers cast the
 * result of invoke to what their code produces.
 */
package app.ui.callbacks

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

import app.listeners.FastingPageFragment
import app.repository.AppPreferences2
import app.repository.FeatureAvailability
import app.repository.UserProfileStore
import app.ui2.ActivityUtils2
import app.ui2.PreferenceStore
import app.analytics.GuideValues
import app.jalribex.ItemLayout
import app.ui.listeners.DetailFragment
import app.galnevel.AnimHolder
import kotlin.jvm.functions.Function0

import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.MainActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.BarcodeFoodDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.hunger.NewHungerActivity
import priritix.zero.fastingtracker.weightloss.page.learn.LearnInsightLikesActivity
import priritix.zero.fastingtracker.weightloss.page.mine.MineFragment
import priritix.zero.fastingtracker.weightloss.page.mine.setting.NotificationsActivity
import priritix.zero.fastingtracker.weightloss.page.plan.explore.ExploreMonthlyPlanHolder
import priritix.zero.fastingtracker.weightloss.page.recipe.RecipeActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideDataAnalyzeActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideFoodCaloriesEqualActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideIapActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideMotivateActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideStreakGoalConfirmedActivity
import priritix.zero.fastingtracker.weightloss.page.water.WaterActivity
import priritix.zero.fastingtracker.weightloss.views.ProcessingRecipeCardView
import priritix.zero.fastingtracker.weightloss.views.RecordFastingBgView
import priritix.zero.fastingtracker.weightloss.views.status.FastingStatusNewView
import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanMonthFragment
import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanMonthItemVo
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment2
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingScreenFragment
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment6

/**
 * Both fields are fixed at construction. A target of the wrong class for its type throws
 * ClassCastException only when invoke runs.
 */
class LazyValueProvider(
    val target: Any,
    val type: Int
) : Function0<Any?> {

    /**
     * Codes outside 0..25 all reach the final branch, which expects an AnimHolder.ItemHolder.
     */
    override fun invoke(): Any? = when (type) {
        0 -> (target as DailyBodyDataActivity).findViewById<ImageView>(2131232264)
        1 -> (target as DailyFragment).findCachedViewById(R.id.menuIcon)
        // Returns the Int extra only when the intent carries it, and null otherwise, so a stored 0
        // stays distinct from a missing extra.
        2 -> {
            val activity = target as JalriBexDetailsActivity
            if (activity.getIntent().hasExtra(JalriBexDetailsActivity.INT_EXTRA_KEY)) {
                activity.getIntent().getIntExtra(JalriBexDetailsActivity.INT_EXTRA_KEY, 0)
            } else {
                null
            }
        }
        3 -> (target as ItemLayout.ExplorePlanHolder).itemView.findViewById<TextView>(R.id.name)
        4 -> (target as DetailFragment).findCachedViewById(2131231295)
        5 -> {
            // The default item is built only when the fragment has no arguments bundle. Otherwise
            // the serialized month item is cast and returned.
            var item = (target as FastingPlanMonthFragment).arguments?.let {
                it.getSerializable(FastingPlanMonthFragment.ARG_MONTH_ITEM) as FastingPlanMonthItemVo
            }
            if (item == null) {
                // The default holds empty strings, three fixed ids, -1, an empty list and 0.
                item = FastingPlanMonthItemVo("", "", 2131166446, 2131166447, 2131167790, -1, ArrayList(), 0)
            }
            item
        }
        6 -> (target as FastingProcessingFragment2).findCachedViewById(R.id.status_new_view) as FastingStatusNewView?
        7 -> (target as ProcessingScreenFragment).findCachedViewById(R.id.recipe_card) as ProcessingRecipeCardView?
        8 -> (target as ProcessingFragment6).findCachedViewById(R.id.tvTitle) as AppCompatTextView?
        9 -> (target as FastingPageFragment).findCachedViewById(R.id.main_rv) as RecyclerView?
        10 -> (target as NewHungerActivity).getResources().getDimension(2131100182).toInt()
        11 -> (target as LearnInsightLikesActivity).findViewById<Group>(2131233236)
        12 -> {
            // Row codes keep this order: 0 to 4, then 13 only when the fragment has an activity
            // and FeatureAvailability supports it, then 5 to 12. With support the list has 14
            // entries and 13 sits at index 5. Without it, 13 entries run from 0 to 12 in order.
            val list = ArrayList<Int>()
            list.add(0)
            list.add(1)
            list.add(2)
            list.add(3)
            list.add(4)
            val activity = (target as MineFragment.MineAdapter).fragment.activity
            if (activity != null) {
                if (FeatureAvailability.isSupported(activity)) {
                    list.add(13)
                }
            }
            list.add(5)
            list.add(6)
            list.add(7)
            list.add(8)
            list.add(9)
            list.add(10)
            list.add(11)
            list.add(12)
            list
        }
        // Returns the notificationsEnabled setting read from AppPreferences2 for this activity.
        13 -> AppPreferences2.getInstance(target as NotificationsActivity).notificationsEnabled
        14 -> (target as ExploreMonthlyPlanHolder).itemView.findViewById<ImageView>(R.id.icon_frame)
        15 -> (target as RecipeActivity).findViewById<ImageView>(2131233232)
        16 -> ActivityUtils2.fromActivity(target as YGuideDataAnalyzeActivity)
        // Returns 1 when the intent lacks the extra, and code 19 below uses the same default.
        17 -> (target as YGuideFoodCaloriesEqualActivity).getIntent()
            .getIntExtra(YGuideFoodCaloriesEqualActivity.EXTRA_TYPE, 1)
        18 -> (target as YGuideIapActivity).findViewById<Group>(2131231745)
        19 -> (target as YGuideMotivateActivity).getIntent().getIntExtra(YGuideMotivateActivity.EXTRA_TYPE, 1)
        20 -> GuideValues.valueFor(target as YGuideStreakGoalConfirmedActivity)
        21 -> (target as WaterActivity).remindInteval
        // The theme type comes from the shared store provider, resolved with the view's context.
        22 -> UserProfileStore.storeProvider.getInstance((target as RecordFastingBgView).getContext()).getThemeType2()
        23 -> {
            val store = target as UserProfileStore
            // Reads the stored progress, with 1 returned when the key is absent. Any exception is
            // printed and also gives 1, so a read failure and a missing key return the same value.
            try {
                PreferenceStore.getInstance(store.appContext)
                    .getInt("ps_old_user_food_ai_progress", 1)
            } catch (e: Exception) {
                e.printStackTrace()
                1
            }
        }
        // Codes 24 and 25 fetch a view by a raw numeric id from MainActivity and
        // BarcodeFoodDetailsActivity.
        24 -> (target as MainActivity).findViewById<LinearLayout>(2131230842)
        25 -> (target as BarcodeFoodDetailsActivity).findViewById<View>(2131233521)
        else -> (target as AnimHolder.ItemHolder).view.findViewById<TextView>(R.id.tvPercent)
    }
}
