/*
 * Runs one of six result callbacks, each acting on a target cast by kind; only kind 2 reads the
 * passed value, as an ArrayList. The branches reload daily weight data, save a fasting session
 * while consuming a pending analytics code, open a start-weight dialog, start or confirm an
 * explored fasting plan, switch a target weight to pounds, or open the streak share screen. The
 * plan branch goes deepest. It checks device support and loads the saved meal plan. It then either
 * asks for confirmation when a fast is already running, or starts the plan at once and closes the
 * screen.
 */
package app.ui.callbacks

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.analytics.AnalyticsEvent
import app.analytics.EventTracker
import app.analytics.ReminderNotifier
import app.challenge.PlanInfoFactory
import app.click.handlers.StartWeightDialogCallback
import app.text.Strings
import app.model.ExploreType
import model.PlanCategory
import app.model.WeightUnit
import app.dialog.ConfirmDialog3
import app.dialog.WeightDialogFragment
import app.premium.ui.CloudRecipeTab
import app.repository.FastingManager
import app.repository.UserProfileStore
import app.repository.WeightRepository
import app.ui.lookup.ActivityViewFinder
import app.ui.lookup.ViewFinder2
import app.ui2.disablePendingTransition
import app.ui2.roundToDecimals
import priritix.zero.fastingtracker.weightloss.iap.PremiumYActivity
import priritix.zero.fastingtracker.weightloss.page.MainActivity
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingScreenFragment
import priritix.zero.fastingtracker.weightloss.page.mine.setting.PersonalDataActivity
import priritix.zero.fastingtracker.weightloss.page.plan.explore.PlanFooterHolder
import priritix.zero.fastingtracker.weightloss.page.start.YGuideTargetWeightActivity
import priritix.zero.fastingtracker.weightloss.page.streak.StreakDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.streak.StreakShareActivity

class ScreenAction(val target: Any, val kind: Int) : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                val activity = target as DailyBodyDataActivity
                DailyBodyDataActivity.loadWeight(activity, true, false, 0L, 6)
            }
            1 -> {
                val fragment = target as ProcessingScreenFragment
                // The flag is set before saveFastingSession runs, so it is already true during and
                // after the save.
                fragment.skipNextRefresh = true
                val activity = fragment.activity
                if (activity != null) {
                    // Consume the pending event and log it once
                    val pendingEvent = EventTracker.lastValue
                    // The stored code is reset to -1 before the comparison, so a pending code is
                    // handled at most once. For example, a stored DAILY code is logged on the
                    // first call, and a second call sees -1 and logs nothing.
                    val eventCode = -1
                    EventTracker.lastValue = eventCode
                    val mood = AnalyticsEvent.DAILY
                    if (pendingEvent == mood.code) {
                        EventTracker.logDaily(pendingEvent, activity, false)
                    }
                }
                // The session is saved whether or not the fragment is still attached.
                fragment.saveFastingSession()
            }
            2 -> {
                val mealList = value as ArrayList<*>
                val act = target as PersonalDataActivity
                // The repository picks the start weight from the passed list, and the dialog opens
                // in the profile's default unit.
                val startWeight = WeightRepository.Companion.getInstance(act).getStartWeightOrFirst(mealList)
                val profileStore = UserProfileStore.storeProvider
                val profileRepo = profileStore.getInstance(act).getDefaultUnit(act)
                val callback = StartWeightDialogCallback(act)
                val dialogTitle = act.resources.getString(2131822838)
                val dialog = WeightDialogFragment.Companion.newInstance(profileRepo, startWeight, null, callback, dialogTitle)
                val fragmentManager = act.supportFragmentManager
                dialog.showDialog(fragmentManager)
            }
            3 -> {
                val holder = target as PlanFooterHolder
                val view = holder.rootView
                val context = view.context
                val position = holder.getBindingAdapterPosition()
                val type = holder.listener.exploreType
                // A context that is not an Activity makes this branch do nothing.
                if (context is Activity) {
                    val profileStore = UserProfileStore.storeProvider
                    profileStore.getInstance(context)
                    // Unsupported devices skip the plan flow and go to the premium screen, passing
                    // the saved plan type's name instead.
                    if (UserProfileStore.isSupportedOnDevice(context)) {
                        profileStore.getInstance(context)
                        // With no saved meal plan the callback returns without showing anything.
                        val config = UserProfileStore.loadMealPlan(context) ?: return
                        if (context is FragmentActivity) {
                            val activity = context
                            val planConfig = PlanInfoFactory.create(activity, config.planType, config.fastingMealType)
                            val fastingManager = FastingManager.instances
                            val manager = fastingManager.getInstance(activity)
                            // When a fast is already running, a confirmation dialog is shown
                            // instead of starting the plan. A titled dialog appears when the
                            // running plan has the same type as the saved one, and a default
                            // dialog appears otherwise. Each dialog gets an ActivityViewFinder
                            // with its own kind.
                            if (manager.isFasting()) {
                                if (manager.plan.planType == config.planType) {
                                    val confirmTitle = activity.getString(2131822519)
                                    val clickListener = activity.getString(2131821125)
                                    val confirmDialog = ConfirmDialog3.newInstance(confirmTitle, clickListener)
                                    val fragClickListener = ActivityViewFinder(activity, 12)
                                    confirmDialog.clickListener = fragClickListener
                                    val fragmentManager = activity.supportFragmentManager
                                    confirmDialog.showDialog(fragmentManager)
                                } else {
                                    val confirmDialog = ConfirmDialog3.newInstance()
                                    val fragClickListener = ActivityViewFinder(activity, 15)
                                    confirmDialog.clickListener = fragClickListener
                                    val fragmentManager = activity.supportFragmentManager
                                    confirmDialog.showDialog(fragmentManager)
                                }
                            } else {
                                // With no fast running, the plan starts now with EXPLORE as its
                                // source, MainActivity is flagged to refresh, and this activity
                                // finishes.
                                ProcessingFragment.pendingDisplayCount = 9
                                val plan = config
                                val activeManager = fastingManager.getInstance(activity)
                                val startTime = System.currentTimeMillis()
                                val source = ExploreType.EXPLORE
                                activeManager.startPlan(activity, plan, startTime, source)
                                MainActivity.pendingRefresh = true
                                activity.finish()
                            }
                        }
                    } else {
                        profileStore.getInstance(context)
                        val config = UserProfileStore.loadMealPlan(context) ?: return
                        val premiumType = CloudRecipeTab.EXPLORE_PLAN
                        val planType = config.planType.name
                        PremiumYActivity.start(context, premiumType, planType)
                    }
                }
            }
            4 -> {
                val act = target as YGuideTargetWeightActivity
                val prevUnit = act.weightUnit
                val newUnit = WeightUnit.LB
                // Conversion only happens when the unit is not already LB, so repeated taps do not
                // multiply the weight. For example, 70 kg times 2.2046225 is 154.3236, which
                // rounds to 154.3 lb.
                if (prevUnit != newUnit) {
                    // Convert kilograms to pounds
                    val newWeight = act.targetWeight * 2.2046225f
                    val roundedWeight = newWeight.roundToDecimals(1)
                    act.targetWeight = roundedWeight
                    // The converted weight is stored before the unit is switched, so the switch
                    // sees the new value.
                    act.switchUnit(newUnit)
                }
            }
            else -> {
                val text = Strings.decode("", "")
                val act = target as StreakDetailsActivity
                ReminderNotifier.postReminder(act, text, false)
                val intent = android.content.Intent(act, StreakShareActivity::class.java)
                act.startActivity(intent)
                // This runs right after startActivity, so it applies to the launch of the share
                // screen.
                act.disablePendingTransition()
            }
        }
    }
}
