/*
 * Produces a value for one of many screens through a single no-argument function object. The
 * constructor stores a target and a kind, and invoke casts the target to the type that kind
 * expects. It returns a view, a number, a flag, an option or Unit. Most kinds find a view by
 * resource ID, through the owner's findCachedView, an activity's findViewById or a holder's root
 * view; the findViewById lookups return null when the ID is absent. Kinds 5 and 24 also change the
 * screen. A mismatched target and kind throws ClassCastException.
 */
package app.ui.callbacks

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.galnevel.AnimHolder
import app.galnevel.DismissListener
import app.galnevel.ServingSizeChangeHandler
import app.jalribex.ItemLayout
import app.dialog.NumberEntryState
import app.enums.LoseWeightOption
import app.listeners.FastingPageFragment
import app.premium.ui.FoodAiAnimHelper
import app.repository.UserProfileStore
import app.text.Strings
import app.ui.listeners.DetailFragment
import app.ui2.PreferenceStore
import app.ui2.TextSpans
import priritix.zero.fastingtracker.weightloss.page.MainActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.BarcodeFoodDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.CaloriesAddIngredientActivity
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeShareActivity
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment2
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment4
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment6
import priritix.zero.fastingtracker.weightloss.page.hunger.NewHungerActivity
import priritix.zero.fastingtracker.weightloss.page.mine.MineFragment
import priritix.zero.fastingtracker.weightloss.page.plan.explore.ExploreMonthlyPlanHolder
import priritix.zero.fastingtracker.weightloss.page.start.XGuideStartFastingActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideFoodCaloriesEqualActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideHealthReportActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideIapActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideMealLastActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideStreakGoalConfirmedActivity
import priritix.zero.fastingtracker.weightloss.page.streak.StreakShareActivity
import priritix.zero.fastingtracker.weightloss.page.water.WaterActivity
import priritix.zero.fastingtracker.weightloss.views.KeywordEllipsizeTextView
import priritix.zero.fastingtracker.weightloss.views.countdown.FastingCountdownNewView
import priritix.zero.fastingtracker.weightloss.views.tips.FastingTipNewView
import com.airbnb.lottie.LottieAnimationView
import guide.YGuideStartFastingHelper

/**
 * Any kind outside 0 to 25 falls into the last branch, which expects a ChallengeShareActivity.
 */
class ViewLookup(val target: Any, val kind: Int) : () -> Any?
{
    override operator fun invoke(): Any? = when (kind)
    {
        // The nullable cast lets a null lookup pass through as null, but a view of another class
        // throws ClassCastException.
        0 -> (target as DailyFragment).findCachedView(priritix.zero.fastingtracker.weightloss.R.id.tvAiWeight) as AppCompatTextView?
        1 -> { val activity = target as JalriBexDetailsActivity; if (activity.intent.hasExtra(JalriBexDetailsActivity.EXTRA_KEY)) activity.intent.getIntExtra(JalriBexDetailsActivity.EXTRA_KEY, 0) else null }
        // The title view is searched under the holder's root on each call; nothing is cached here.
        2 -> (target as ItemLayout.ExplorePlanHolder).root.findViewById<KeywordEllipsizeTextView>(priritix.zero.fastingtracker.weightloss.R.id.tv_ex_title)
        3 -> (target as DetailFragment).findCachedView(priritix.zero.fastingtracker.weightloss.R.id.cv_ai_weight) as CardView?
        4 -> (target as FastingProcessingFragment2).findCachedView(priritix.zero.fastingtracker.weightloss.R.id.countDown) as FastingCountdownNewView?
        5 ->
        {
            val fragment = target as ProcessingFragment4; val activity = fragment.getActivity()
            // The percent text is set only while the fragment has an activity, and the !! throws
            // NullPointerException if tv_percent is not found. The success group is returned in
            // either case.
            if (activity != null) (fragment.findCachedView(priritix.zero.fastingtracker.weightloss.R.id.tv_percent) as AppCompatTextView?)!!.setText(TextSpans.percentSpan(activity, Strings.decode("RDAw", "nictjUl6")))
            fragment.findCachedView(priritix.zero.fastingtracker.weightloss.R.id.group_success) as Group?
        }
        6 -> (target as ProcessingFragment6).findCachedView(priritix.zero.fastingtracker.weightloss.R.id.ftnv_tip) as FastingTipNewView?
        7 -> (target as FastingPageFragment).getResources().getDimension(priritix.zero.fastingtracker.weightloss.R.dimen.xhdpi_space_3_37).toInt()
        8 -> { val activity = target as NewHungerActivity; activity.findViewById<View>(priritix.zero.fastingtracker.weightloss.R.id.dkl) }
        9 -> (target as MineFragment).findCachedView(priritix.zero.fastingtracker.weightloss.R.id.iv_ad_banner) as LottieAnimationView?
        10 -> (target as ExploreMonthlyPlanHolder).root.findViewById<ImageView?>(priritix.zero.fastingtracker.weightloss.R.id.iv_banner)
        11 -> { val activity = target as XGuideStartFastingActivity; activity.findViewById<View>(priritix.zero.fastingtracker.weightloss.R.id.txt_watch_the_way)}
        12 -> { val activity = target as YGuideFoodCaloriesEqualActivity; activity.findViewById<TextView?>(priritix.zero.fastingtracker.weightloss.R.id.tvContent)}
        13 -> { val activity = target as YGuideHealthReportActivity; activity.findViewById<TextView?>(priritix.zero.fastingtracker.weightloss.R.id.extendTimeTitle) }
        14 -> { val activity = target as YGuideIapActivity; activity.findViewById<Group?>(priritix.zero.fastingtracker.weightloss.R.id.late_show_group) }
        15 -> { val activity = target as YGuideMealLastActivity; activity.findViewById<AppCompatTextView?>(priritix.zero.fastingtracker.weightloss.R.id.tvHealthyBreakfastHealth) }
        // The background image is searched only inside the helper's fat burning view, not the
        // whole screen.
        16 -> (target as YGuideStartFastingHelper).viewFatBurning.findViewById<ImageView?>(priritix.zero.fastingtracker.weightloss.R.id.bg)
        17 -> { val activity = target as YGuideStreakGoalConfirmedActivity; activity.findViewById<ConstraintLayout?>(priritix.zero.fastingtracker.weightloss.R.id.whole_view)}
        18 -> { val activity = target as StreakShareActivity; activity.findViewById<LottieAnimationView?>(priritix.zero.fastingtracker.weightloss.R.id.lottie_share) }
        // True when the date held by dateLazy equals currentDate. The value goes through Number,
        // so an Int 5 compares as 5L.
        19 -> { val activity = target as WaterActivity; (activity.dateLazy.value as Number).toLong() == activity.currentDate() }
        20 ->
        {
            val store = target as UserProfileStore
            // Any exception thrown while getting the store or reading the preference is caught, so
            // this kind never throws from here.
            try
            {
                // A missing key reads as the default -1, and any value that equals none of the
                // four codes gives null.
                val preferences = PreferenceStore.getInstance(store.applicationContext)
                // Maps the saved code back to one of the known options
                when (preferences.getInt("ps_lose_weight", -1))
                {
                    // The branches are checked in order, so if two options shared a code, the
                    // first one listed would win.
                    LoseWeightOption.FIRST.code -> LoseWeightOption.FIRST
                    LoseWeightOption.SECOND.code -> LoseWeightOption.SECOND
                    LoseWeightOption.THIRD.code -> LoseWeightOption.THIRD
                    LoseWeightOption.FOURTH.code -> LoseWeightOption.FOURTH
                    else -> null
                }
            }
            catch (e: Exception)
            {
                // The exception is only printed, and the caller gets the same null as for an
                // unknown code.
                e.printStackTrace()
                null
            }
        }
        21 -> (target as FoodAiAnimHelper).root.findViewById<ConstraintLayout?>(priritix.zero.fastingtracker.weightloss.R.id.cl_ai)
        22 -> { val activity = target as MainActivity; activity.findViewById<ConstraintLayout?>(priritix.zero.fastingtracker.weightloss.R.id.rl_ad)}
        23 -> { val activity = target as BarcodeFoodDetailsActivity; activity.findViewById<View>(priritix.zero.fastingtracker.weightloss.R.id.barcode_anchor_view)}
        24 ->
        {
            val activity = target as CaloriesAddIngredientActivity
            // No dialog is built once the activity is finishing or destroyed, so nothing is
            // attached to a closing window.
            if (!activity.isFinishing() && !activity.isDestroyed())
            {
                val amount = activity.servingAmount
                // The unit's range supplies the min and max limits for the number entry.
                val range = activity.pickUnit(activity.selectedUnit)
                val current = activity.servingAmount
                // A zero, negative or NaN amount starts the entry at 1.0: 0.0 gives 1.0, while 2.5
                // stays 2.5.
                val initial = if (!(current > 0.0)) 1.0 else current
                // The handler holds the amount read before the dialog opened, not any value
                // entered later.
                val handler = ServingSizeChangeHandler(activity, amount)
                val dialog = NumberEntryState.show(activity, initial, range.min, range.max, handler)
                dialog.setOnDismissListener(DismissListener(activity, 1))
                // Right after show, the arrow view is flipped vertically by setting scaleY to -1.
                dialog.show()
                (activity.arrowViewLazy.value as View).setScaleY(-1f)
            }
            // Unit is returned whether or not the dialog was shown.
            Unit
        }
        25 -> { val holder = target as AnimHolder.ItemHolder; holder.root.findViewById<TextView?>(priritix.zero.fastingtracker.weightloss.R.id.tvMetAfterExercise)}
        else -> { val activity = target as ChallengeShareActivity; activity.findViewById<ImageView?>(priritix.zero.fastingtracker.weightloss.R.id.iv_share)}
    }
}
