/*
 * Supplies lazily evaluated lookups for many unrelated screens. Each instance pairs a target
 * object with an integer code, and invoke runs only the branch that code selects. Most branches
 * fetch a view by id from an activity, a fragment's view cache or a holder's item view. Others
 * read preferences or resource dimensions, or build adapters, and two only log or hide something
 * and return Unit. The result type depends on the code, so callers must cast it to what that code
 * produces.
 */
package app.ui.callbacks

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentActivity

import app.analytics.AnalyticsLogger2.EventLogger as AnalyticsLogger2
import app.jalribex.ItemLayout
import app.listeners.FastingPageFragment
import app.ui.listeners.DetailFragment
import app.ui2.PreferenceStore
import app.galnevel.AnimHolder
import app.premium.ui.FoodAiAnimHelper
import app.dialog.NumberEntryState
import app.dialog.TimeSelectDialog2
import app.dialog.DayListAdapter
import priritix.zero.fastingtracker.weightloss.data.enumerate.YCountedCaloriesType as CountedCalories
import callbacks.DayClickListener as TimeSelectDataProvider
import app.repository.AppPrefs
import app.repository.UserProfileStore
import app.text.Strings
import guide.YGuideStartFastingHelper
import kotlin.jvm.functions.Function0

import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.dialog.DebugFlags
import priritix.zero.fastingtracker.weightloss.page.MainActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.BarcodeFoodDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.hunger.NewHungerActivity
import priritix.zero.fastingtracker.weightloss.page.learn.LearnInsightLikesActivity
import priritix.zero.fastingtracker.weightloss.page.recipe.RecipeActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideFoodCaloriesEqualActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideHealthReportActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideIapActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideStreakGoalConfirmedActivity
import priritix.zero.fastingtracker.weightloss.page.streak.StreakShareActivity
import priritix.zero.fastingtracker.weightloss.views.ProcessingInsightCardView
import priritix.zero.fastingtracker.weightloss.views.YGuideBottomButtonNew
import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanMonthFragment
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment2
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingScreenFragment
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment6
import priritix.zero.fastingtracker.weightloss.page.plan.explore.ExploreMonthlyPlanHolder
import priritix.zero.fastingtracker.weightloss.page.mine.MineFragment

import com.airbnb.lottie.LottieAnimationView

/**
 * Both fields are fixed at construction, so one instance yields the same kind of value on every
 * call. target must be an instance of the class its code casts to.
 */
class ViewLookup3(
    val target: Any,
    val type: Int
) : Function0<Any?> {

    /**
     * A mismatched target and code throws ClassCastException when invoke runs, not at
     * construction. Codes above 28 and negative codes all fall to the final branch, which expects
     * an AnimHolder.ItemHolder.
     */
    override fun invoke(): Any? = when (type) {
        0 -> (target as DailyBodyDataActivity).findViewById<ConstraintLayout>(2131231284)
        // The nullable cast gives null when the cached lookup finds nothing, but still throws if
        // the view it finds is of another type.
        1 -> (target as DailyFragment).findCachedViewById(R.id.progress) as AppCompatTextView?
        2 -> (target as JalriBexDetailsActivity).findViewById<ImageView>(2131232093)
        3 -> (target as ItemLayout.ExplorePlanHolder).itemView.findViewById<View>(2131232086)
        4 -> (target as DetailFragment).findCachedViewById(2131231658) as CardView?
        5 -> (target as FastingPlanMonthFragment).findCachedViewById(2131232152)
        6 -> (target as FastingProcessingFragment2).findCachedViewById(R.id.bg) as ImageView?
        7 -> {
            val key = Strings.decode("", "")
            AnalyticsLogger2.trackMedalEvent(target as FragmentActivity, key)
            Unit
        }
        8 -> (target as ProcessingScreenFragment).findCachedViewById(R.id.insight_card) as ProcessingInsightCardView?
        9 -> (target as ProcessingFragment6).findCachedViewById(R.id.lottieView) as LottieAnimationView?
        10 -> (target as FastingPageFragment).getResources().getDimension(R.dimen.dp_82).toInt()
        11 -> (target as NewHungerActivity).getResources().getDimension(2131101637)
        12 -> (target as LearnInsightLikesActivity).findViewById<Group>(2131233250)
        13 -> {
            val fragment = target as MineFragment
            // Builds a new adapter on every call, using the fragment's themeType at that moment.
            MineFragment.MineAdapter(fragment, fragment.themeType)
        }
        14 -> (target as ExploreMonthlyPlanHolder).itemView.findViewById<ImageView>(2131232158)
        15 -> (target as RecipeActivity).findViewById<ImageView>(2131230906)
        16 -> (target as YGuideFoodCaloriesEqualActivity).findViewById<View>(2131231157)
        17 -> (target as YGuideHealthReportActivity).findViewById<TextView>(2131234554)
        18 -> (target as YGuideIapActivity).findViewById<Group>(2131231748)
        19 -> (target as YGuideStartFastingHelper).viewFatBurning.findViewById<TextView>(2131234311)
        20 -> (target as YGuideStreakGoalConfirmedActivity).findViewById<YGuideBottomButtonNew>(2131234291)
        21 -> (target as StreakShareActivity).findViewById<LottieAnimationView>(2131233280)
        22 -> {
            val store = target as UserProfileStore
            // Reads the stored int, with -1 returned when the key is absent. It then returns the
            // enum entry whose value matches, checking FIRST, SECOND and THIRD in that order. A
            // value that matches none of them gives null, and so does any exception while reading,
            // after its stack trace is printed.
            try {
                when (PreferenceStore.getInstance(store.appContext).getInt("ps_counted_calories", -1)) {
                    CountedCalories.FIRST.value -> CountedCalories.FIRST
                    CountedCalories.SECOND.value -> CountedCalories.SECOND
                    CountedCalories.THIRD.value -> CountedCalories.THIRD
                    else -> null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        23 -> {
            (target as NumberEntryState).errorText?.setVisibility(4)
            Unit
        }
        24 -> {
            // Reads an int from AppPrefs' underlying preferences under the decoded key, and
            // returns 0 when the key is absent.
            val appPrefs = AppPrefs.getInstance((target as DebugFlags).context)
            val key = Strings.decode("", "")
            appPrefs.prefs.getInt(key, 0)
        }
        // Each invoke creates a fresh adapter over the dialog's dataProvider.
        25 -> DayListAdapter((target as TimeSelectDialog2).dataProvider)
        26 -> (target as FoodAiAnimHelper).root.findViewById<ConstraintLayout>(R.id.rootView)
        27 -> (target as MainActivity).findViewById<SwitchCompat>(2131233408)
        28 -> (target as BarcodeFoodDetailsActivity).findViewById<View>(2131233683)
        else -> (target as AnimHolder.ItemHolder).itemView.findViewById<View>(2131231055)
    }
}
