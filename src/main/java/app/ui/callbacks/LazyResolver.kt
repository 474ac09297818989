/*
 * Builds one value per call for the kind code fixed at construction. The kinds cover view lookups
 * on activities, fragments and holders, typed intent extras, and an int and an enum list from
 * PreferenceStore2. Two further kinds exist only for their side effects and return Unit. The
 * PreferenceStore2 provider is read at the start of every call, although only kinds 21 and 22 use
 * it. Kinds 0 to 27 are matched, anything else resolves a view in CaloriesEditIngredientActivity,
 * and nothing is cached between calls.
 */
package app.ui.callbacks

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentActivity as n_2
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsLogger2
import intents.IntentExtras
import intents.IntentExtras as IntentFactory
import app.repository.AppConstants
import app.repository.UserProfileStore
import intents.IntentExtras as SerializableExtras
import app.text.Strings
import app.ui.article.PlanBannerFragment
import app.ui2.PreferenceStore2
import app.model.ExploreType as FastingStartFromType
import priritix.zero.fastingtracker.weightloss.data.enumerate.GoalType as SelectedOption
import priritix.zero.fastingtracker.weightloss.dialog.FastingTimeDialog
import priritix.zero.fastingtracker.weightloss.iap.PremiumYActivity
import priritix.zero.fastingtracker.weightloss.page.BottomTabManager
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelEditGoalNewActvitiy
import priritix.zero.fastingtracker.weightloss.page.galnevel.BarcodeFoodDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.CaloriesEditIngredientActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.FastsFragmentHost
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.PlanDetailQuickStartActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment3
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment7
import priritix.zero.fastingtracker.weightloss.page.hunger.NewHungerActivity
import priritix.zero.fastingtracker.weightloss.page.hunger.test.HungerTestProgressActivity
import priritix.zero.fastingtracker.weightloss.page.learn.LearnInsightListActivity
import priritix.zero.fastingtracker.weightloss.page.medal.MedalShareActivity
import priritix.zero.fastingtracker.weightloss.page.plan.explore.ExploreMediumPlanHolder
import priritix.zero.fastingtracker.weightloss.page.start.YGuideFastingActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideHappingActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideIFExplainActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideLastMealChooseActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuidePlanSuggestActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideTargetWeightActivity
import priritix.zero.fastingtracker.weightloss.page.streak.StreakDetailsActivity
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView
import com.zaldadex.workout.lanredor.activity.DrinkReminderActivity
import guide.StartFastingGuideHelper

// Produces, on first use, the value selected by kind for the given target.
class LazyResolver(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Any? {

    /**
     * The result is Any?, so callers cast it to the type of their kind. Kinds 4 and 10 return Unit
     * after their side effects.
     */
    override fun invoke(): Any? {
        val store = PreferenceStore2.instanceProvider
        val owner = target
        when (kind) {
            0 -> {
                val holder = owner as CalendarAdapter.DayCellHolder
                // The id comes from the holder's titleId field rather than a constant, so
                // different holders can resolve different views. The search covers only the
                // holder's root.
                return holder.root.findViewById<View>(holder.titleId)
            }
            1 -> {
                return (owner as FastsFragmentHost).findCachedViewById(2131233300) as RecyclerView?
            }
            2 -> {
                // The last argument is passed as the failure message. The result is cast nullably,
                // so a null from the helper passes through while a value of another type throws.
                return SerializableExtras.getSerializableExtraOrThrow(
                    "", "",
                    (owner as PlanDetailQuickStartActivity).getIntent(),
                    "null cannot be cast to non-null type priritix.zero.fastingtracker.weightloss.data.enumerate.FastingStartFromType"
                ) as FastingStartFromType?
            }
            // Unlike its neighbours, this branch returns the cached view with no cast, typed as
            // whatever findCachedViewById yields.
            3 -> return (owner as ProcessingFragment3).findCachedViewById(2131232584)
            4 -> {
                val event = Strings.decode("", "")
                // This kind exists for its side effect: it logs a page view against the
                // FragmentActivity target and returns Unit. If the caller caches the result, the
                // page view is logged once; otherwise every call logs again.
                AnalyticsLogger2.logPageView(owner as n_2, event)
                return Unit
            }
            5 -> return (owner as ProcessingFragment7).findCachedViewById(2131234439) as TextView?
            6 -> {
                return (owner as DrinkReminderActivity).findViewById<LinearLayout>(2131235436)
            }
            7 -> {
                return (owner as NewHungerActivity).findViewById<View>(2131233103)
            }
            8 -> {
                // Returns 0 when the extra is absent.
                return IntentExtras.getInt("", "", (owner as HungerTestProgressActivity).getIntent(), 0)
            }
            9 -> return (owner as PlanBannerFragment).findCachedViewById(2131233074) as ImageView?
            10 -> {
                val activity = owner as LearnInsightListActivity
                // run() is called directly with argument 6, so the work happens on the calling
                // thread rather than being posted.
                task.RecyclerPostRunnable(activity, 6).run()
                return Unit
            }
            11 -> {
                // Returns false when the extra is absent.
                return IntentFactory.getBoolean("", "", (owner as MedalShareActivity).getIntent(), false)
            }
            // The search covers only this holder's itemView.
            12 -> return (owner as ExploreMediumPlanHolder).itemView.findViewById<ImageView>(2131232158)
            13 -> {
                return (owner as YGuideFastingActivity).findViewById<AppCompatTextView>(2131232838)
            }
            14 -> {
                return (owner as YGuideHappingActivity).findViewById<View>(2131231306)
            }
            15 -> {
                return (owner as YGuideIFExplainActivity).findViewById<View>(2131235295)
            }
            16 -> {
                return (owner as YGuideLastMealChooseActivity).findViewById<NumberPickerView>(2131232969)
            }
            17 -> {
                return (owner as YGuidePlanSuggestActivity).findViewById<View>(2131235310)
            }
            // A ConstraintLayout Group switches the visibility of all its referenced views
            // together. It is looked up inside the helper's rootView.
            18 -> return (owner as StartFastingGuideHelper).rootView.findViewById<Group>(2131231781)
            19 -> {
                return (owner as YGuideTargetWeightActivity).findViewById<TextView>(2131234374)
            }
            20 -> {
                return (owner as StreakDetailsActivity).findViewById<TextView>(2131233947)
            }
            21 -> {
                // The target itself must be a Context here. The stored int defaults to 0 when the
                // key is absent.
                val preferences = store.getInstance(owner as Context)
                return preferences.getInt("pb_seapdn", 0)
            }
            22 -> {
                val context = (owner as UserProfileStore).appContext
                val preferences = store.getInstance(context)
                // The value is stored as comma-separated enum names. An empty string skips parsing
                // and yields an empty list.
                val saved = preferences.getString("ps_ufng_2", "")
                val list = ArrayList<SelectedOption>()
                if (saved.length > 0) {
                    try {
                        // valueOf throws on an unknown name, and the catch sits outside the loop,
                        // so parsing stops at that point. With stored text A,BAD,C, where A and C
                        // are valid names, the list ends as [A]. Empty pieces, such as one after a
                        // trailing comma, are skipped before valueOf.
                        for (item in saved.split(",")) {
                            if (item.length > 0) {
                                list.add(SelectedOption.valueOf(item))
                            }
                        }
                    } catch (e: Exception) {
                        // Unknown stored values are ignored.
                    }
                }
                // A new ArrayList is returned on each call. Changing it does not write anything
                // back to preferences.
                return list
            }
            23 -> return (owner as FastingTimeDialog).findViewById<NumberPickerView>(2131232961)
            24 -> {
                // The search starts from the layout returned by getRootLayout rather than from the
                // activity window.
                return (owner as PremiumYActivity).getRootLayout().findViewById<TextView>(2131234280)
            }
            25 -> {
                // Passes the BottomTabManager's activity to AppConstants.readSettings and returns
                // whatever that call yields.
                return AppConstants.readSettings((owner as BottomTabManager).activity)
            }
            26 -> {
                return (owner as GalneVelEditGoalNewActvitiy).findViewById<TextView>(2131234330)
            }
            27 -> {
                return (owner as BarcodeFoodDetailsActivity).findViewById<View>(2131232176)
            }
            else -> {
                // This is the branch for every kind outside 0 to 27.
                return (owner as CaloriesEditIngredientActivity).findViewById<View>(2131232422)
            }
        }
    }
}
