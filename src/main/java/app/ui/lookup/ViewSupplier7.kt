/*
 * Returns one value on demand from a stored target object, chosen by the integer arity. invoke
 * casts target to the type that arity expects and returns one of several things: a view found by
 * id, an intent extra, a stored preference, a dimension, or a set of health concerns built from
 * the user's goals. Two branches instead clear fields or show an error toast and yield Unit. The
 * target and arity must match, because every branch uses an unchecked cast that throws
 * ClassCastException on any other type. Nothing is cached, so each call repeats the lookup or
 * derivation.
 */
package app.ui.lookup

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.galnevel.FoodRecentAdapter
import app.analytics.Logger
import app.dialog.LoadingDialog
import app.mine.MineMedalAndLoginViewHolder
import app.model.Goal
import app.model.HealthConcern
import app.model.NewGoal
import app.model.XGoal
import app.repository.UserProfileStore
import app.text.Strings
import app.ui.callbacks.CalendarAdapter
import app.ui2.PreferenceStore
import app.ui2.PreferenceStore2
import intents.IntentExtras
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.dialog.FastingTimeDialog
import priritix.zero.fastingtracker.weightloss.dialog.NewYearDiscountDialogActivity
import priritix.zero.fastingtracker.weightloss.iap.IapCardPresenter
import priritix.zero.fastingtracker.weightloss.iap.PremiumYActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelFeedBackActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.BarcodeFoodDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.CaloriesEditIngredientActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.CameraScanFoodActivity3
import priritix.zero.fastingtracker.weightloss.page.galnevel.VelmeVioFragment
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeProcessActivity
import priritix.zero.fastingtracker.weightloss.page.cloudrecipe.CloudRecipeListActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.FastsFragmentHost
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment2
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.GuideQuickPlanProcessingFragment
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment7
import priritix.zero.fastingtracker.weightloss.page.mine.SettingActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideFoodAiAllergiesActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideHappingActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuidePracticedBeforeActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideTargetWeightActivity
import priritix.zero.fastingtracker.weightloss.page.streak.StreakDetailsActivity
import priritix.zero.fastingtracker.weightloss.views.HorizontalProgressView
import priritix.zero.fastingtracker.weightloss.views.ShapeTextView
import priritix.zero.fastingtracker.weightloss.views.medal.MedalMarkTipsTextView
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView
import priritix.zero.fastingtracker.weightloss.views.tips.WaterProgressView
import challenge.ui.ChallengeCalendarView
import com.airbnb.lottie.LottieAnimationView
import guide.StartFastingGuideHelper

/**
 * Implements a zero-argument function so callers can hold it as a lazy supplier, with target and
 * arity fixed at construction.
 */
class ViewSupplier7(
    val target: Any,
    val arity: Int
) : () -> Any? {

    /**
     * The result type depends on the branch: nullable views for the lookups, Boolean for 10, Long
     * for 14, HashSet for 15, Float for 20, and Unit for 3 and 7, so callers must cast the Any?
     * back to what their arity yields.
     */
    override fun invoke(): Any? = when (arity) {
        0 -> (target as CloudRecipeListActivity)
            .findViewById<LottieAnimationView?>(R.id.lottieRecipeLoading)
        // Uses the holder's weekdayId field rather than a fixed resource id, so the view found
        // follows whatever id the holder carries.
        1 -> with(target as CalendarAdapter.DayCellHolder) {
            root.findViewById<AppCompatTextView?>(weekdayId)
        }
        2 -> (target as FastsFragmentHost)
            .findView<WaterProgressView?>(R.id.processWater)
        // Detaches the countdown's medal listener and drops the card tracker reference; the
        // trailing Unit is the branch's result because assignments are not expressions.
        3 -> with(target as FastingProcessingFragment2) {
            countdownView.updateMedalListener = null
            cardTracker = null
            Unit
        }
        4 -> (target as GuideQuickPlanProcessingFragment)
            .findView<ImageView?>(R.id.ivReachHeart)
        5 -> (target as ProcessingFragment7)
            .findView<ImageView?>(R.id.ivReachHeart)
        6 -> (target as SettingActivity)
            .findViewById<AppCompatTextView?>(R.id.tvNotification)
        7 -> run {
            // Resets the shared loading flag before reporting the error, so code that checks it no
            // longer treats a load as active.
            LoadingDialog.showing = false
            val msg = Strings.get("", "")
            Logger.log(msg)

            // Both the context and the message come from the holder's itemView; after the first
            // cast the compiler smart-casts target, so the second access needs no cast. show
            // returns Unit, which becomes the branch result.
            Toast
                .makeText(
                    (target as MineMedalAndLoginViewHolder).itemView.context,
                    target.itemView.context.resources.getString(R.string.loginError),
                    Toast.LENGTH_LONG,
                )
                .show()
        }
        8 -> IntentExtras
            .read("", "", (target as YGuideFoodAiAllergiesActivity).intent, 1)
        9 -> (target as YGuideHappingActivity)
            .findViewById<AppCompatTextView?>(R.id.tvStart)
        // An intent without this extra reads as false.
        10 -> (target as YGuidePracticedBeforeActivity).intent
            .getBooleanExtra(YGuidePracticedBeforeActivity.EXTRA_FLAG, false)
        11 -> (target as StartFastingGuideHelper)
            .startFastingView
            .findViewById<ShapeTextView?>(R.id.weStartFastingBtn)
        12 -> (target as YGuideTargetWeightActivity)
            .findViewById<TextView?>(R.id.tvTargetWeight)
        13 -> (target as StreakDetailsActivity)
            .findViewById<TextView?>(R.id.tvStreakDetails)
        // Reads a Long through the singleton store of the given context, passing 0L as the
        // default.
        14 -> PreferenceStore2.getInstance((target as Context)).getLong("pl_ldaud", 0L)
        // Builds the concern set in priority order: the stored comma-separated names first, then
        // xGoalList, newGoalList and goalList in turn. Each fallback runs only while the set is
        // still empty, so the first source that yields any concern wins.
        15 -> HashSet<HealthConcern>().also { set ->
            val profileStore = target as UserProfileStore
            val preferenceStore = PreferenceStore.getInstance(profileStore.applicationContext)
                val string = preferenceStore.getString("")
                // Empty text and empty pieces are skipped; for example, a trailing comma leaves an
                // empty last piece that is ignored.
                if (string.length > 0) {
                    // valueOf throws for a name with no matching constant, and the catch ends the
                    // loop at that piece. For three names where the second is unknown, only the
                    // first is kept, and because the set is then non-empty, all goal fallbacks are
                    // skipped.
                    try {
                        val splits = string.split(",")
                        for (str in splits) {
                            if (str.length > 0) {
                                set.add(HealthConcern.valueOf(str))
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Nothing stored: derive the concerns from the goal lists instead
                if (set.isEmpty() && !profileStore.xGoalList.isEmpty()) {
                    val list = profileStore.xGoalList
                    if (list.contains(XGoal.b)) {
                        set.add(HealthConcern.c)
                    }
                    if (list.contains(XGoal.c)) {
                        set.add(HealthConcern.g)
                        set.add(HealthConcern.z)
                    }
                    if (list.contains(XGoal.e)) {
                        set.add(HealthConcern.i)
                        set.add(HealthConcern.s)
                    }
                    if (list.contains(XGoal.d)) {
                        set.add(HealthConcern.f)
                    }
                    if (list.contains(XGoal.f)) {
                        set.add(HealthConcern.j)
                    }
                    if (list.contains(XGoal.g)) {
                        set.add(HealthConcern.k)
                    }
                }
                // Consulted only when neither the stored names nor xGoalList produced anything; it
                // follows the same pattern with its own goal constants.
                if (set.isEmpty() && !profileStore.newGoalList.isEmpty()) {
                    val list = profileStore.newGoalList
                    if (list.contains(NewGoal.d)) {
                        set.add(HealthConcern.c)
                    }
                    if (list.contains(NewGoal.b)) {
                        set.add(HealthConcern.g)
                        set.add(HealthConcern.z)
                    }
                    if (list.contains(NewGoal.f)) {
                        set.add(HealthConcern.f)
                    }
                    if (list.contains(NewGoal.g)) {
                        set.add(HealthConcern.j)
                    }
                    if (list.contains(NewGoal.h)) {
                        set.add(HealthConcern.i)
                        set.add(HealthConcern.s)
                    }
                    if (list.contains(NewGoal.i)) {
                        set.add(HealthConcern.u)
                    }
                    if (list.contains(NewGoal.k)) {
                        set.add(HealthConcern.k)
                    }
                }
                // Last fallback. If goalList is empty or holds none of the checked constants, the
                // result is an empty set.
                if (set.isEmpty() && !profileStore.goalList.isEmpty()) {
                    val list = profileStore.goalList
                    if (list.contains(Goal.c)) {
                        set.add(HealthConcern.g)
                        set.add(HealthConcern.z)
                    }
                    if (list.contains(Goal.d)) {
                        set.add(HealthConcern.j)
                    }
                    if (list.contains(Goal.f)) {
                        set.add(HealthConcern.t)
                    }
                    if (list.contains(Goal.g)) {
                        set.add(HealthConcern.k)
                    }
                }
        }
        16 -> (target as FastingTimeDialog)
            .findViewById<NumberPickerView?>(R.id.disPickerview)
        17 -> (target as NewYearDiscountDialogActivity)
            .findViewById<AppCompatTextView?>(R.id.btnSubscribeNow)
        // Searches inside the presenter's cardView rather than an activity layout.
        18 -> (target as IapCardPresenter).cardView.findViewById<TextView?>(R.id.tv_original_price)
        // Searches from the view returned by getContentView.
        19 -> (target as PremiumYActivity)
            .getContentView()
            .findViewById<ConstraintLayout?>(R.id.ctl_continue)
        // getDimension converts the dimension resource to pixels using the current display
        // metrics, so the result is a Float.
        20 -> (target as MedalMarkTipsTextView)
            .getResources()
            .getDimension(R.dimen.medalMarkTipsTextViewMargin)
        21 -> (target as FoodRecentAdapter.FoodViewHolder).itemView
            .findViewById<LinearLayout?>(R.id.lilCarLayout)
        22 -> (target as GalneVelFeedBackActivity)
            .findViewById<ConstraintLayout?>(R.id._mainLayout)
        23 -> (target as BarcodeFoodDetailsActivity)
            .findViewById<ShapeTextView?>(R.id.addBtn)
        24 -> (target as CaloriesEditIngredientActivity)
            .findViewById<TextView?>(R.id.tv_save)
        25 -> (target as CameraScanFoodActivity3)
            .findViewById<View?>(R.id.lilForegroundFrame)
        // contentLayout.value is cast to ViewGroup before the search, so the branch throws if that
        // value is any other type.
        26 -> (
            (target as VelmeVioFragment).contentLayout.value
            as ViewGroup
        ).findViewById<HorizontalProgressView?>(R.id.processHeight)
        // Looks up through the calendar view's hosting activity, naming the R class by its full
        // package.
        27 -> (target as ChallengeCalendarView)
            .activity
            .findViewById<TextView?>(priritix.zero.fastingtracker.weightloss.R.id.txtThisWeek)
        else -> (target as ChallengeProcessActivity).findViewById<View?>(R.id.layEditMy)
    }
}
