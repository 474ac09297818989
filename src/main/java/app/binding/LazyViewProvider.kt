/*
 * Gives many screens their view lookups and other lazily computed values from one Function0 type.
 * The constructor fixes a handler object and a selector; invoke switches on the selector, casts
 * the handler to the class that case expects and returns the found view, intent extra, preference
 * flag, dimension or list of fragments as Any?. Callers must pass a handler of the matching class
 * and cast the result back themselves. Most cases look up a single view by id; one case builds the
 * three monthly plan fragments.
 */
package app.binding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import app.galnevel.FoodRecentAdapter
import s2.NotificationSettings as ReminderManager
import app.challenge.WidgetStateProvider
import app.dialog.FullBlurDialog
import priritix.zero.fastingtracker.weightloss.data.enumerate.HungerFromType
import monthplan.PlanItem
import monthplan.MonthPlan as PlanSection
import app.helpers.IntentHelper
import codec.StringCodec
import app.ui2.PreferenceStore

import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import priritix.zero.fastingtracker.weightloss.dialog.FastingTimeDialog
import priritix.zero.fastingtracker.weightloss.iap.PremiumYActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.BarcodeFoodDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.CaloriesEditIngredientActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.CameraScanFoodActivity3
import priritix.zero.fastingtracker.weightloss.page.galnevel.SetAllergensActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.MonthPlanDetailWeeklyActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanMonthFragment
import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanMonthListActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment3
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment6
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment7
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingScreenFragment
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.status.FastingStatusActivity
import priritix.zero.fastingtracker.weightloss.page.hunger.test.HungerTestEatActivity
import priritix.zero.fastingtracker.weightloss.page.learn.LearnImageHost
import priritix.zero.fastingtracker.weightloss.page.learn.LearnInsightLikesActivity
import priritix.zero.fastingtracker.weightloss.page.mine.setting.NotificationsActivity
import priritix.zero.fastingtracker.weightloss.page.plan.WeekEditDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.plan.explore.ExploreAdvancedPlanHolder
import priritix.zero.fastingtracker.weightloss.page.start.YGuideFastingActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideGoalActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideIapActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideNoOnePerfectActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideTargetWeightActivity
import priritix.zero.fastingtracker.weightloss.page.streak.StreakDetailsActivity
import priritix.zero.fastingtracker.weightloss.views.FastingStatusNestedScrollView
import priritix.zero.fastingtracker.weightloss.views.ShareCardView

// Lazy getters for several screens; _counter selects the getter
class LazyViewProvider(val _handler: Any, val _counter: Int) : Function0<Any?> {
    /**
     * A handler whose class does not match the selector's case throws ClassCastException at the
     * cast, before any lookup happens.
     */
    override fun invoke(): Any? {
        when (_counter) {
            0 -> {
                // Here the handler is a View, so the search covers only that view's subtree.
                return (_handler as View).findViewById<LinearLayout>(2131231002)
            }

            1 -> {
                // The nullable cast lets a missing view come back as null, while a view of another
                // type throws.
                return (_handler as FullBlurDialog).findView(2131234116) as TextView?
            }

            2 -> return (_handler as MonthPlanDetailWeeklyActivity).findViewById<ImageView>(2131231362)
            3 -> {
                // beginner, medium and advanced monthly plan pages
                val activity = _handler as FastingPlanMonthListActivity
                // Builds three pages in the fixed order beginner, medium, advanced, each a
                // FastingPlanMonthFragment holding four weekly PlanItems; every call creates new
                // fragment instances.
                val list = ArrayList<Any?>()
                val beginnerItems = ArrayList<PlanItem>()
                // In dark mode all three sections use the same icon and colour values; only the
                // light-mode values differ per section.
                val beginnerIcon: Int = if (activity.isDarkMode()) 2131167632 else 2131167629
                val beginnerColor: Int = if (activity.isDarkMode()) -14100319 else -10984198
                // Week 1 of every section passes false for the boolean and weeks 2 to 4 pass true.
                beginnerItems.add(
                    PlanItem(FastingPlanType.MONTHLY_BEGINNER_WEEK_1, activity.getString(2131822782), false, beginnerIcon)
                )
                beginnerItems.add(
                    PlanItem(FastingPlanType.MONTHLY_BEGINNER_WEEK_2, activity.getString(2131822782), true, beginnerIcon)
                )
                beginnerItems.add(
                    PlanItem(FastingPlanType.MONTHLY_BEGINNER_WEEK_3, activity.getString(2131822782), true, beginnerIcon)
                )
                beginnerItems.add(
                    PlanItem(FastingPlanType.MONTHLY_BEGINNER_WEEK_4, activity.getString(2131822783), true, beginnerIcon)
                )
                // The last argument is the section's position, 0, 1 or 2, matching its place in
                // the returned list.
                val beginnerSection = PlanSection(
                    activity.getString(2131820758), activity.getString(2131822155),
                    2131166446, 2131166447, 2131167790, beginnerColor, beginnerItems, 0
                )
                // All three fragments receive the same activity.planState.
                list.add(FastingPlanMonthFragment.newInstance(beginnerSection, activity.planState))

                val mediumItems = ArrayList<PlanItem>()
                val mediumIcon: Int = if (activity.isDarkMode()) 2131167632 else 2131167633
                val mediumColor: Int = if (activity.isDarkMode()) -14100319 else -8372743
                mediumItems.add(
                    PlanItem(FastingPlanType.MONTHLY_MEDIUM_WEEK_1, activity.getString(2131822782), false, mediumIcon)
                )
                mediumItems.add(
                    PlanItem(FastingPlanType.MONTHLY_MEDIUM_WEEK_2, activity.getString(2131822782), true, mediumIcon)
                )
                mediumItems.add(
                    PlanItem(FastingPlanType.MONTHLY_MEDIUM_WEEK_3, activity.getString(2131822455), true, mediumIcon)
                )
                mediumItems.add(
                    PlanItem(FastingPlanType.MONTHLY_MEDIUM_WEEK_4, activity.getString(2131822455), true, mediumIcon)
                )
                list.add(
                    FastingPlanMonthFragment.newInstance(
                        PlanSection(
                            activity.getString(2131821857), activity.getString(2131822156),
                            2131166448, 2131166449, 2131167791, mediumColor, mediumItems, 1
                        ), activity.planState
                    )
                )

                val advancedItems = ArrayList<PlanItem>()
                val advancedIcon: Int = if (activity.isDarkMode()) 2131167632 else 2131167628
                val advancedColor: Int = if (activity.isDarkMode()) -14100319 else -5358347
                advancedItems.add(
                    PlanItem(FastingPlanType.MONTHLY_ADVANCED_WEEK_1, activity.getString(2131822455), false, advancedIcon)
                )
                advancedItems.add(
                    PlanItem(FastingPlanType.MONTHLY_ADVANCED_WEEK_2, activity.getString(2131822457), true, advancedIcon)
                )
                advancedItems.add(
                    PlanItem(FastingPlanType.MONTHLY_ADVANCED_WEEK_3, activity.getString(2131822455), true, advancedIcon)
                )
                advancedItems.add(
                    PlanItem(FastingPlanType.MONTHLY_ADVANCED_WEEK_4, activity.getString(2131822454), true, advancedIcon)
                )
                list.add(
                    FastingPlanMonthFragment.newInstance(
                        PlanSection(
                            activity.getString(2131820638), activity.getString(2131822157),
                            2131166444, 2131166445, 2131167789, advancedColor, advancedItems, 2
                        ), activity.planState
                    )
                )
                // The result is an ArrayList<Any?>, so callers cast each element back to a
                // fragment.
                return list
            }

            4 -> {
                return (_handler as ProcessingFragment3).findView(2131231746) as Group?
            }

            5 -> {
                return (_handler as ProcessingScreenFragment).findView(2131234298) as AppCompatTextView?
            }

            6 -> {
                return (_handler as ProcessingFragment6).findView(2131234884) as AppCompatTextView?
            }

            7 -> {
                return (_handler as ProcessingFragment7).findView(2131231789) as Group?
            }

            8 -> {
                // Returns the nested scroll view typed as FastingStatusNestedScrollView; a view of
                // another class under that id would fail at the cast.
                return (_handler as FastingStatusActivity).findViewById<FastingStatusNestedScrollView>(2131232986)
            }

            9 -> {
                // The non-null cast means an absent or null extra throws rather than returning
                // null.
                return IntentHelper.requireSerializableExtra(
                    "", "", (_handler as HungerTestEatActivity).intent,
                    "null cannot be cast to non-null type priritix.zero.fastingtracker.weightloss.data.enumerate.HungerFromType"
                ) as HungerFromType
            }

            10 -> {
                return (_handler as LearnImageHost).findView(2131231863) as ImageView?
            }

            11 -> {
                return (_handler as LearnInsightLikesActivity).findViewById<Space>(2131234086)
            }

            12 -> {
                return ReminderManager.getInstance(_handler as NotificationsActivity)
            }

            13 -> {
                // Falls back to 0 when the intent has no long extra under that key.
                return (_handler as WeekEditDetailsActivity).intent
                    .getLongExtra(StringCodec.decode("", ""), 0L)
            }

            14 -> {
                return (_handler as ExploreAdvancedPlanHolder).itemView.findViewById<ConstraintLayout>(2131231149)
            }

            15 -> {
                return (_handler as YGuideFastingActivity).findViewById<AppCompatTextView>(2131234474)
            }

            16 -> {
                // Returns a Boolean that is false when the intent does not carry the extra.
                return (_handler as YGuideGoalActivity).intent.getBooleanExtra(YGuideGoalActivity.EXTRA_SHOW_BACK, false)
            }

            17 -> {
                return (_handler as YGuideIapActivity).findViewById<View>(2131232690)
            }

            18 -> {
                return (_handler as YGuideNoOnePerfectActivity).findViewById<Space>(2131233809)
            }

            19 -> {
                return (_handler as YGuideTargetWeightActivity).intent
                    .getBooleanExtra(YGuideTargetWeightActivity.KEY, false)
            }

            20 -> {
                return (_handler as StreakDetailsActivity).findViewById<View>(2131235228)
            }

            21 -> {
                // getDimension gives pixels as a float and toInt truncates, so 12.75 becomes 12.
                return (_handler as ShareCardView).resources.getDimension(2131100290).toInt()
            }

            22 -> {
                // Reads the stored flag through the widget provider's context; it is false until
                // something writes that key.
                return PreferenceStore.getInstance((_handler as WidgetStateProvider).context)
                    .getBoolean("widget_last_is_dark", false)
            }

            23 -> {
                return (_handler as FastingTimeDialog).findViewById<ImageView>(2131232173)
            }

            24 -> {
                val stringExtra: String? = (_handler as PremiumYActivity).intent.getStringExtra(PremiumYActivity.EXTRA_KEY)
                // A missing extra is treated as an empty string before the comparison, so the
                // result is always a Boolean, never null.
                return (stringExtra ?: "") == StringCodec.decode("", "")
            }

            25 -> {
                // Searches only inside this view holder's itemView, not the whole screen.
                return (_handler as FoodRecentAdapter.FoodViewHolder).itemView.findViewById<AppCompatTextView>(2131234241)
            }

            26 -> {
                return (_handler as BarcodeFoodDetailsActivity).findViewById<Group>(2131231761)
            }

            27 -> {
                return (_handler as CaloriesEditIngredientActivity).findViewById<View>(2131232263)
            }

            28 -> {
                return (_handler as CameraScanFoodActivity3).findViewById<ConstraintLayout>(2131231201)
            }

            else -> {
                // Every selector outside 0 to 28, negatives included, lands here and requires the
                // handler to be a SetAllergensActivity.
                return (_handler as SetAllergensActivity).findViewById<View>(2131232015)
            }
        }
    }
}
