/*
 * Picks one value or action by an integer kind and runs it against a single target object. Each
 * instance pairs a target with a kind. On every call, invoke casts the target to the type that
 * kind expects and mostly returns one view found by resource id. Kinds 8 and 23 instead run side
 * effects and return Unit: kind 8 releases references held by a processing fragment, and kind 23
 * sends a fixed sequence of notifications for a premium screen. A few other kinds return an
 * activity, a pixel size or a new adapter rather than a view. Only the kind decides the cast, so a
 * target of the wrong type fails at that cast.
 */
package app.ui.lookup

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads2.TextBuilder
import app.galnevel.FilterTabAdapter
import app.galnevel.ItemListAdapter
import app.analytics.NotifyHub
import app.format.TextFormatter
import app.premium.ui.FoodAiAnimHelper
import app.premium.ui.FoodAiHelper
import app.premium.ui.PlanType
import app.text.Strings
import app.ui.callbacks.DailyFragment
import app.ui2.unwrapActivity
import com.google.android.material.card.MaterialCardView
import priritix.zero.fastingtracker.weightloss.dialog.FastingStartDialog
import priritix.zero.fastingtracker.weightloss.iap.IapOffer
import priritix.zero.fastingtracker.weightloss.iap.PremiumYFoodAiActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelManualEntryNewActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.CaloriesAddIngredientActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.EnterBarcodeActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.VelmeVioFragment
import priritix.zero.fastingtracker.weightloss.page.cloudrecipe.CloudRecipeActivity
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.ResultActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.MonthPlanDetailWeeklyActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanListActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment7
import priritix.zero.fastingtracker.weightloss.page.hunger.HungerHistoryActivity
import priritix.zero.fastingtracker.weightloss.page.learn.LearnFragment
import priritix.zero.fastingtracker.weightloss.page.learn.XExploreInsightActivity
import priritix.zero.fastingtracker.weightloss.page.start.SplashActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideCurrentWeightActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideHealthReportActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideIapActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideMealFirstActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideStartEatingHabitActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideStartLifestyleActivity
import priritix.zero.fastingtracker.weightloss.page.streak.StreakGetActivity
import priritix.zero.fastingtracker.weightloss.views.DoubleControlSeekBar
import priritix.zero.fastingtracker.weightloss.views.fasting.FastingPlanView

/**
 * Implementing Function0 lets an instance go wherever a no-argument function returning Any? is
 * accepted. Both target and kind are private vals set at construction, so every call on one
 * instance repeats the same lookup or action.
 */
class ViewLookup7(
    private val target: Any,
    private val kind: Int
) : Function0<Any?> {
    /**
     * Nothing is cached, so each call repeats the lookup or side effects. findViewById returns
     * null when no view with the id is in the searched hierarchy, and a target that is not the
     * type its kind names throws ClassCastException.
     */
    override fun invoke(): Any? {
        when (kind) {
            // Most kinds below cast the target to one screen type and return a single view found
            // by resource id.
            0 -> return (target as CloudRecipeActivity).findViewById<View>(2131233713)
            1 -> return (target as DailyBodyDataActivity).findViewById<TextView>(2131231819)
            // The result of findView is cast with as Button?, so a missing view passes through as
            // null, while a view of another class throws here.
            2 -> return (target as DailyFragment).findView(2131231649) as Button?
            3 -> return (target as JalriBexDetailsActivity).findViewById<View>(2131233780)
            // Kind 27 uses the same id on EnterBarcodeActivity; each lookup searches only its own
            // activity.
            4 -> return (target as ResultActivity).findViewById<AppCompatImageView>(2131232038)
            5 -> return (target as MonthPlanDetailWeeklyActivity).findViewById<FastingPlanView>(2131235285)
            6 -> return (target as FastingPlanListActivity).findViewById<ImageView>(2131232868)
            7 -> return (target as FastingProcessingFragment).findView(2131231159)
            8 -> {
                val processingFragment7 = target as ProcessingFragment7
                // Detaches the countdown view's medal listener and drops the bottom sheet
                // reference; this kind yields Unit, not a view.
                processingFragment7.countdownView.setOnUpdateMedalListener(null)
                processingFragment7.bottomSheet = null
                return Unit
            }
            9 -> return (target as HungerHistoryActivity).findViewById<MaterialCardView>(2131234074)
            10 -> return (target as LearnFragment).findView(2131234771) as TextView?
            11 -> return (target as XExploreInsightActivity).findViewById<View>(2131231410)
            12 -> return (target as SplashActivity).findViewById<View>(2131234569)
            13 -> return (target as YGuideCurrentWeightActivity).findViewById<ImageView>(2131231987)
            14 -> return (target as YGuideHealthReportActivity).findViewById<TextView>(2131234857)
            15 -> return (target as YGuideIapActivity).findViewById<TextView>(2131235135)
            16 -> return (target as YGuideMealFirstActivity).findViewById<AppCompatTextView>(2131234970)
            17 -> return (target as YGuideStartEatingHabitActivity).findViewById<ImageView>(2131232318)
            18 -> return (target as YGuideStartLifestyleActivity).findViewById<TextView>(2131234261)
            19 -> return (target as StreakGetActivity).findViewById<Space>(2131233743)
            // Returns the activity behind the seek bar's context through unwrapActivity, not a
            // view.
            20 -> return (target as DoubleControlSeekBar).context.unwrapActivity()
            21 -> return (target as FastingStartDialog).findViewById<View>(2131234104)
            // Searches only under the helper's root view, not a whole window.
            22 -> return (target as FoodAiAnimHelper).root.findViewById<ConstraintLayout>(2131232405)
            23 -> {
                val premiumYFoodAiActivity = target as PremiumYFoodAiActivity
                // The value is read once. The !! on the next line throws NullPointerException when
                // featureItems has no value yet.
                val items = premiumYFoodAiActivity.featureItems.value
                // Starting the iterator at size puts it after the last element, so previous()
                // walks the list from the end.
                val listIterator = items!!.listIterator(items.size)
                // Index of the last trial offer, -1 when there is none
                var trialIndex = -1
                while (true) {
                    if (!listIterator.hasPrevious()) {
                        break
                    }
                    // Every element visited is cast to IapOffer, so a list holding another type
                    // throws here.
                    if ((listIterator.previous() as IapOffer).isTrial) {
                        // After previous() returns the element at index i, nextIndex() equals i.
                        // For offers [plain, trial, plain], previous() first yields the plain
                        // offer at 2, then the trial at 1, so trialIndex becomes 1. A list with no
                        // trial offer leaves -1.
                        trialIndex = listIterator.nextIndex()
                        break
                    }
                }
                val aiActivity = premiumYFoodAiActivity.callback
                // This captured state drives only the first switch; the second switch reads
                // currentState again.
                val state = aiActivity.currentState
                val activity = aiActivity.activity
                // For ordinals 46 to 54, the matched branch sends notifyConditional with the flag
                // true and then notifyTrial. Ordinal 55, and every ordinal outside 46 to 55, sends
                // nothing in this switch.
                when (state.ordinal) {
                    46 -> {
                        val notifyHub = NotifyHub
                        val string1 = Strings.getString("", "")

                        notifyHub.notifyConditional(
                            activity,
                            string1,
                            true
                        )
                        notifyHub.notifyTrial(activity, Strings.getString("", ""))
                    }
                    47, 50 -> {
                        val notifyHub = NotifyHub
                        val string2 = Strings.getString("", "")

                        notifyHub.notifyConditional(
                            activity,
                            string2,
                            true
                        )
                        notifyHub.notifyTrial(activity, Strings.getString("", ""))
                    }
                    48, 49 -> {
                        val notifyHub = NotifyHub
                        val string3 = Strings.getString("", "")

                        notifyHub.notifyConditional(
                            activity,
                            string3,
                            true
                        )
                        notifyHub.notifyTrial(activity, Strings.getString("", ""))
                    }
                    51, 52, 53, 54 -> {
                        val notifyHub = NotifyHub
                        val string4 = Strings.getString("", "")

                        notifyHub.notifyConditional(
                            activity,
                            string4,
                            true
                        )
                        notifyHub.notifyTrial(activity, Strings.getString("", ""))
                    }
                }
                // The label comes from trialIndex, which can be -1, and every message built below
                // reuses it.
                val aiFeatureLabel = FoodAiHelper.getLabel(trialIndex)
                val notifyHub = NotifyHub
                val stringBuilder = StringBuilder()
                TextBuilder.appendTo("", "", aiFeatureLabel, stringBuilder)
                stringBuilder.append(Strings.getString("", ""))
                // notifyIfActive runs for every state, after the first switch and before the
                // second, so it always sits between the two per-state groups.
                notifyHub.notifyIfActive(activity, stringBuilder.toString())
                // Reads currentState afresh, so if the notifications above changed the state, a
                // different branch runs. Each message gets its own StringBuilder, so no text
                // carries from one notification to the next.
                when (aiActivity.currentState.ordinal) {
                    46 -> {
                        val stringBuilder2 = StringBuilder()
                        TextBuilder.appendTo("", "", aiFeatureLabel, stringBuilder2)
                        stringBuilder2.append(Strings.getString("", ""))

                        notifyHub.notifyConditional(
                            activity,
                            stringBuilder2.toString(),
                            true
                        )
                        val stringBuilder3 = StringBuilder()
                        TextBuilder.appendTo("", "", aiFeatureLabel, stringBuilder3)
                        stringBuilder3.append(Strings.getString("", ""))
                        notifyHub.notifyTrial(activity, stringBuilder3.toString())
                    }
                    // Ordinals 47 and 50 are the only ones that add notifyFreeTracked. Here it
                    // comes after the conditional and trial notifications.
                    47 -> {
                        val stringBuilder4 = StringBuilder()
                        TextBuilder.appendTo("", "", aiFeatureLabel, stringBuilder4)
                        stringBuilder4.append(Strings.getString("", ""))

                        notifyHub.notifyConditional(
                            activity,
                            stringBuilder4.toString(),
                            true
                        )
                        val stringBuilder5 = StringBuilder()
                        TextBuilder.appendTo("", "", aiFeatureLabel, stringBuilder5)
                        stringBuilder5.append(Strings.getString("", ""))
                        notifyHub.notifyTrial(activity, stringBuilder5.toString())
                        val stringBuilder6 = StringBuilder()
                        TextBuilder.appendTo("", "", aiFeatureLabel, stringBuilder6)

                        // The builder holds only the appended label before TextFormatter.format
                        // turns it into the tracked message.
                        notifyHub.notifyFreeTracked(activity, TextFormatter.format("", "", stringBuilder6), "", false)
                    }
                    48 -> {
                        val stringBuilder7 = StringBuilder()
                        TextBuilder.appendTo("", "", aiFeatureLabel, stringBuilder7)
                        stringBuilder7.append(Strings.getString("", ""))

                        notifyHub.notifyConditional(
                            activity,
                            stringBuilder7.toString(),
                            true
                        )
                        val stringBuilder8 = StringBuilder()
                        TextBuilder.appendTo("", "", aiFeatureLabel, stringBuilder8)
                        stringBuilder8.append(Strings.getString("", ""))
                        notifyHub.notifyTrial(activity, stringBuilder8.toString())
                    }
                    49 -> {
                        val stringBuilder10 = StringBuilder()
                        TextBuilder.appendTo("", "", aiFeatureLabel, stringBuilder10)
                        stringBuilder10.append(Strings.getString("", ""))

                        notifyHub.notifyConditional(
                            activity,
                            stringBuilder10.toString(),
                            true
                        )
                        val stringBuilder11 = StringBuilder()
                        TextBuilder.appendTo("", "", aiFeatureLabel, stringBuilder11)
                        stringBuilder11.append(Strings.getString("", ""))
                        notifyHub.notifyTrial(activity, stringBuilder11.toString())
                    }
                    // Unlike 47, this branch sends the tracked notification first, before the
                    // conditional and trial ones.
                    50 -> {
                        val stringBuilder9 = StringBuilder()
                        TextBuilder.appendTo("", "", aiFeatureLabel, stringBuilder9)

                        notifyHub.notifyFreeTracked(activity, TextFormatter.format("", "", stringBuilder9), "", false)
                        val stringBuilder12 = StringBuilder()
                        TextBuilder.appendTo("", "", aiFeatureLabel, stringBuilder12)
                        stringBuilder12.append(Strings.getString("", ""))

                        notifyHub.notifyConditional(
                            activity,
                            stringBuilder12.toString(),
                            true
                        )
                        val stringBuilder13 = StringBuilder()
                        TextBuilder.appendTo("", "", aiFeatureLabel, stringBuilder13)
                        stringBuilder13.append(Strings.getString("", ""))
                        notifyHub.notifyTrial(activity, stringBuilder13.toString())
                    }
                    // This group also covers 55, which the first switch skipped. Each message here
                    // begins with the text from getMessageForType for the current state, followed
                    // by the label.
                    51, 52, 53, 54, 55 -> {
                        val currentState = aiActivity.currentState

                        // The message is fetched once and reused for all three notifications in
                        // this branch.
                        val messageForType = notifyHub.getMessageForType(currentState)
                        val stringBuilder15 = StringBuilder()
                        TextBuilder.appendTo("", "", messageForType, stringBuilder15)
                        TextBuilder.appendTo("", "", aiFeatureLabel, stringBuilder15)
                        stringBuilder15.append(Strings.getString("", ""))

                        notifyHub.notifyConditional(
                            activity,
                            stringBuilder15.toString(),
                            true
                        )
                        val stringBuilder16 = StringBuilder()
                        TextBuilder.appendTo("", "", messageForType, stringBuilder16)
                        TextBuilder.appendTo("", "", aiFeatureLabel, stringBuilder16)
                        stringBuilder16.append(Strings.getString("", ""))

                        notifyHub.notifyTrial(activity, stringBuilder16.toString())
                        // notifyFreeUser is skipped when the state equals PlanType.FOOD_ENTRY;
                        // every other state in this group gets it as the last notification.
                        if (aiActivity.currentState != PlanType.FOOD_ENTRY) {
                            val stringBuilder17 = StringBuilder()
                            TextBuilder.appendTo("", "", messageForType, stringBuilder17)
                            TextBuilder.appendTo("", "", aiFeatureLabel, stringBuilder17)

                            notifyHub.notifyFreeUser(
                                activity,
                                TextFormatter.format("", "", stringBuilder17),
                                "",
                                false
                            )
                        }
                    }
                }
                // Kind 23 yields Unit, so a caller gets no value, only the notifications.
                return Unit
            }
            24 -> return (target as GalneVelManualEntryNewActivity).findViewById<ConstraintLayout>(2131232496)
            // Searches the view returned by contentView() rather than the activity's own
            // findViewById.
            25 -> return (target as CaloriesAddIngredientActivity).contentView().findViewById<EditText>(2131231496)
            // Returns an Int pixel size read through the holder view's resources, not a view.
            26 -> return (target as ItemListAdapter.ItemHolder).view.context.resources.getDimensionPixelSize(2131100314)
            27 -> return (target as EnterBarcodeActivity).findViewById<View>(2131232038)
            else -> {
                // Every kind not matched above, including negative values and values past 27,
                // lands here and treats the target as VelmeVioFragment.
                val opt = target as VelmeVioFragment
                // Builds a new adapter on each call from the current typesLiveData value. A null
                // value makes the cast to List<*> throw.
                return FilterTabAdapter(opt.typesLiveData.value as List<*>, VelmeVioFragment.TypeSelectionListener(opt))
            }
        }
    }
}
