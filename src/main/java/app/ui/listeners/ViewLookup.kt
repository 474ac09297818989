/*
 * Provides one zero-argument function class that backs many lazily computed values across
 * activities, fragments, dialogs, a custom view and a list row. The constructor fixes an owner and
 * a branch index. Each invoke casts the owner to the type that branch expects and reads a single
 * value from it. Most branches find a view by id, while a few read intent extras or stored
 * booleans instead. The owner's type must match the index, or the cast throws ClassCastException.
 * Any index outside 0 to 28 falls through to the camera-scan branch.
 */
package app.ui.listeners

import app.galnevel.FoodRecentAdapter
import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import priritix.zero.fastingtracker.weightloss.dialog.FastingTimeDialog
import priritix.zero.fastingtracker.weightloss.iap.PremiumYActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelEditGoalNewActvitiy
import priritix.zero.fastingtracker.weightloss.page.galnevel.BarcodeFoodDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.CaloriesEditIngredientActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.CameraScanFoodActivity3
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.MonthPlanDetailWeeklyActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanMonthListActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment3
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment6
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment7
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingScreenFragment
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.status.FastingStatusActivity
import priritix.zero.fastingtracker.weightloss.page.hunger.test.HungerTestEatActivity
import priritix.zero.fastingtracker.weightloss.page.learn.LearnImageHost
import priritix.zero.fastingtracker.weightloss.page.learn.LearnImageHost as ImageHost
import priritix.zero.fastingtracker.weightloss.page.learn.LearnInsightLikesActivity
import priritix.zero.fastingtracker.weightloss.page.plan.WeekEditDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideFastingActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideGoalActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideHungryTimeActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideIapActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideNoOnePerfectActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideTargetWeightActivity
import priritix.zero.fastingtracker.weightloss.page.streak.StreakDetailsActivity
import priritix.zero.fastingtracker.weightloss.views.ShapeTextView
import priritix.zero.fastingtracker.weightloss.views.ShareCardView
import priritix.zero.fastingtracker.weightloss.views.YGuideTopView
import priritix.zero.fastingtracker.weightloss.views.countdown.FastingCountdownNewView
import app.ui2.ActivityUtils2
import app.ui2.PreferenceStore2 as PreferenceProvider
import app.ui2.PreferenceStore
import guide.YGuideStartFastingHelper
import intents.IntentExtras as IntentFactory
import app.repository.AppPreferences2
import app.repository.UserProfileStore
import app.text.Strings

/**
 * Lazy initializer that resolves the value selected by [index] from [owner].
 */
class ViewLookup(private val owner: Any, private val index: Int) :
    Function0<Any?> {
    /**
     * The return type is Any? because the branches yield views, a Long, an Int, Booleans, or null
     * when a lookup finds nothing, so each caller must cast back to its own branch's type.
     */
    override fun invoke(): Any? = when (index) {
        // ImageHost and LearnImageHost are the same class imported under two names, so branches 0
        // and 9 both go through its findView.
        0 -> (owner as ImageHost).findView(2131234141)
        1 -> (owner as MonthPlanDetailWeeklyActivity).findViewById<ImageView>(2131232715)
        2 -> (owner as FastingPlanMonthListActivity).findViewById<ViewPager>(2131235358)
        // Branches 3 to 6 cast to a nullable type, so a missing view gives null. A view of a
        // different class still throws.
        3 -> (owner as ProcessingFragment3).findView(2131231756) as Group?
        4 -> (owner as ProcessingScreenFragment).findView(2131231517) as FastingCountdownNewView?
        5 -> (owner as ProcessingFragment6).findView(2131234439) as TextView?
        6 -> (owner as ProcessingFragment7).findView(2131234873) as TextView?
        7 -> (owner as FastingStatusActivity).findViewById<ConstraintLayout>(2131231250)
        // When the launching intent lacks this extra, -1 is returned, which sets an absent value
        // apart from any real non-negative one.
        8 -> (owner as HungerTestEatActivity).intent.getLongExtra(Strings.decode("", ""), -1L)
        9 -> (owner as LearnImageHost).findView(2131234364) as TextView?
        10 -> (owner as LearnInsightLikesActivity).findViewById<TextView>(2131233243)
        // The boolean is read through IntentFactory from the week-edit screen's intent and
        // defaults to false.
        11 -> IntentFactory.getBooleanExtra("", "", (owner as WeekEditDetailsActivity).intent, false)
        12 -> (owner as YGuideFastingActivity).findViewById<AppCompatTextView>(2131234715)
        // Falls back to 1 when the intent carries no EXTRA_TYPE.
        13 -> (owner as YGuideGoalActivity).intent.getIntExtra(YGuideGoalActivity.EXTRA_TYPE, 1)
        14 -> (owner as YGuideHungryTimeActivity).findViewById<RecyclerView>(2131233259)
        15 -> (owner as YGuideIapActivity).findViewById<View>(2131232699)
        16 -> (owner as YGuideNoOnePerfectActivity).findViewById<TextView>(2131235017)
        // The helper is not itself a view or activity, so the search starts at its rootView.
        17 -> (owner as YGuideStartFastingHelper).rootView.findViewById<ImageView>(2131232304)
        18 -> (owner as YGuideTargetWeightActivity).findViewById<YGuideTopView>(2131231797)
        19 -> (owner as StreakDetailsActivity).findViewById<RecyclerView>(2131231059)
        20 -> (owner as ShareCardView).findViewById<ImageView>(2131232049)
        // Branches 21 and 22 read booleans from two different preference stores, each via the
        // owner's appContext. Both return false if the key was never written.
        21 -> PreferenceStore.getInstance((owner as AppPreferences2).appContext).getBoolean("pb_firstfasting", false)
        22 -> PreferenceProvider.getInstance((owner as UserProfileStore).appContext).getBoolean("is_saved_fasting_return", false)
        23 -> (owner as FastingTimeDialog).findViewById<View>(2131233057)
        24 -> ActivityUtils2.getContentView(owner as PremiumYActivity)
        // A view holder is not a view, so the search runs on its itemView. The result belongs to
        // that single row, not to the whole list.
        25 -> (owner as FoodRecentAdapter.FoodViewHolder).itemView.findViewById<AppCompatImageView>(2131231974)
        26 -> (owner as GalneVelEditGoalNewActvitiy).findViewById<Group>(2131231728)
        27 -> (owner as BarcodeFoodDetailsActivity).findViewById<ShapeTextView>(2131234621)
        28 -> (owner as CaloriesEditIngredientActivity).findViewById<View>(2131231976)
        else -> (owner as CameraScanFoodActivity3).findViewById<Space>(2131233645)
    }
}
