/*
 * Turns taps on plan cards and plan-list entries in the host tab fragment into analytics records
 * followed by a screen change, plan switch or in-place reload. Every entry point first needs the
 * host to be attached to an activity, runs its check calls and trackers, and then branches on the
 * fasting manager's current plan and state, on premium status, or on the chosen category. The
 * host's tabType is passed to every detail screen it opens, and openPreDefinedPlans instead
 * rewrites the host's entryPoint and reloads it. Premium-only weekly plans and weekly custom
 * creation send non-premium users to the purchase screen instead.
 */
package app.ui.listeners

import analytics.ClickSourceTracker
import app.analytics.EventLogger
import analytics.FastsEventTracker
import analytics.PlanEntryTracker
import analytics.QuickPlanRecorder
import app.ui2.PreferenceStore2 as UserPropertyStore
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import priritix.zero.fastingtracker.weightloss.iap.PremiumYActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.FastsActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.CustomDetailActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.PlanDetailQuickStartActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.PlanDetailWeeklyActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanListActivity
import categorylist.CategoryListCheck
import customweekly.CustomWeeklyCheck
import dialogs.ConfirmDialog
import plan.FastingPlanCategory
import app.model.ExploreType as FastingStartFromType
import app.repository.FastingManager as FastingPlanManager
import data.PremiumManager
import plans.PlanTypeUtils
import app.premium.ui.CloudRecipeTab as PremiumSource
import quickplan.QuickPlanCheck
import quickstart.QuickStartCheck
import app.text.Strings
import weeklycustom.WeeklyCustomCheck
import weeklydetail.WeeklyDetailCheck
import weeklyplan.WeeklyPlanCheck

class FastingPlanNavigator(
    val host: PlanTabsFragment,
) {
    /**
     * Three outcomes depend on the manager's current plan: if it is already a quick-start plan the
     * switch happens at once, if another plan is running an ACTIVE fast the user must confirm
     * first, otherwise the detail screen for the chosen type opens.
     */
    fun openQuickStartPlan(fastingPlanType: FastingPlanType) {
        // While the fragment is detached, activity is null and the whole call does nothing.
        host.activity?.let { activity ->
            QuickPlanCheck.check(activity)
            QuickStartCheck.check(activity)
            QuickPlanRecorder.record(activity, fastingPlanType)
            val ins = FastingPlanManager.getInstance(activity)
            val lastPlanType = ins.plan.planType
            if (lastPlanType.isQuickStartPlan) {
                // Choosing the quick-start type that is already current skips changePlan but still
                // notifies the host activity below.
                if (lastPlanType != fastingPlanType) {
                    FastingPlanManager.getInstance(activity).changePlan(
                        activity,
                        fastingPlanType,
                        host.tabType
                    )
                }
                // onPlanChosen only reaches a FastsActivity host; any other host activity gets no
                // callback.
                if (activity is FastsActivity) {
                    activity.onPlanChosen()
                }
            } else if (ins.state == types.FastingState.ACTIVE) {
                // The switch is handed to QuickPlanSwitchListener together with the manager,
                // activity, type and host, so nothing changes until the dialog reports a click.
                val dialog = ConfirmDialog.newInstance(
                    host.requireContext().getString(2131822955),
                    host.requireContext().getString(2131822954),
                    1
                )
                dialog.setClickListener(QuickPlanSwitchListener(ins, activity, fastingPlanType, host))
                dialog.showDialog(activity.supportFragmentManager)
            } else {
                // The custom quick fast has its own detail screen and an extra event; every other
                // quick-start type shares PlanDetailQuickStartActivity.
                if (fastingPlanType == FastingPlanType.QUICK_FAST_CUSTOM) {
                    EventLogger.logEvent(activity, "chooseone_click_5")
                    CustomDetailActivity.start(activity, host.tabType)
                } else {
                    PlanDetailQuickStartActivity.start(
                        activity,
                        fastingPlanType,
                        host.tabType
                    )
                }
                // The host is notified straight after the detail screen is started, not after the
                // user finishes there.
                if (activity is FastsActivity) {
                    activity.onPlanChosen()
                }
            }
        }
    }

    fun openWeeklyCustomPlan() {
        host.activity?.let { activity ->
            WeeklyCustomCheck.check(activity)
            CustomWeeklyCheck.check(activity)
            val eventName = Strings.decode("", "")
            FastsEventTracker.track(activity, eventName, false)
            PlanEntryTracker.logPlanEntry(16, activity)
            ClickSourceTracker.record(activity, ClickSourceTracker.Source.PLAN_LIST)
            PremiumManager.initialize(activity)
            // Premium users go straight to the weekly detail screen with the same 1011 value that
            // openWeeklyPlan passes; everyone else is sent to the purchase screen.
            if (PremiumManager.isPremium(activity)) {
                PlanDetailWeeklyActivity.start(
                    activity,
                    FastingPlanType.WEEKLY_PLAN_USER_CUSTOM,
                    1011,
                    host.tabType
                )
            } else {
                // The two extra purchase-screen arguments are filled only from the choose-one
                // tabs: from CHOOSE_ONE they are "FASTING_CHOOSEONE" and
                // "WEEKLY_PLAN_USER_CUSTOM", while from any other tab both are empty strings.
                val (fastingPartFromType, tryPlanSource) = if (host.tabType == FastingStartFromType.CHOOSE_ONE || host.tabType == FastingStartFromType.CHOOSE_ONE_GUIDE) {
                    Pair(
                        "FASTING_CHOOSEONE",
                        FastingPlanType.WEEKLY_PLAN_USER_CUSTOM.name
                    )
                } else {
                    Pair("", "")
                }
                PremiumYActivity.start(
                    activity,
                    PremiumSource.WEEKLY_CUSTOM_CREATE,
                    Strings.decode("", ""),
                    fastingPartFromType,
                    tryPlanSource
                )
            }
        }
    }

    /** Shows the app's ready-made plans (the plan list tab); [source] names the button that asked. */
    fun openPreDefinedPlans(source: String) {
        // No activity is started here; the host itself switches to the plan-list entry point and
        // reloads, and the caller's source string becomes the event name.
        host.activity?.let { activity ->
            FastsEventTracker.track(activity, source, false)
            host.entryPoint = plantabs.FastingPlanCategory.PLAN_LIST
            host.reloadPlans(false)
        }
    }

    fun openPlanCategory(fastingPlanCategory: FastingPlanCategory) {
        host.activity?.let { activity ->
            CategoryListCheck.check(activity)
            CategoryListCheck.check(activity)
            // Tracking index of the category, taken from its position in the enum.
            val categoryIndex = when (fastingPlanCategory.ordinal) {
                3 -> 2
                5 -> 3
                else -> 1
            }
            // The same index is both the event name and the plan-entry value; for example, ordinal
            // 5 gives the event "3" and logPlanEntry(3).
            FastsEventTracker.track(activity, "$categoryIndex", false)
            ClickSourceTracker.record(activity, ClickSourceTracker.Source.PLAN_LIST)
            PlanEntryTracker.logPlanEntry(categoryIndex, activity)
            // The list entry is matched by enum name, so a category without a PlanEntry of the
            // same name opens the BEGINNER list.
            FastingPlanListActivity.Launcher.start(
                activity,
                enums.PlanEntry.values().firstOrNull { it.name == fastingPlanCategory.name } ?: enums.PlanEntry.BEGINNER,
                null
            )
        }
    }

    fun openWeeklyPlan(fastingPlanType: FastingPlanType) {
        host.activity?.let { activity ->
            WeeklyPlanCheck.check(activity)
            WeeklyDetailCheck.check(activity)
            ClickSourceTracker.record(activity, ClickSourceTracker.Source.PLAN_LIST)
            // This write happens before the premium gate, so it takes place even when the user
            // ends up on the purchase screen.
            UserPropertyStore.getInstance(activity).putString(
                Strings.decode("", ""), ""
            )
            // Only plans that PlanTypeUtils marks as premium check the subscription; free plans go
            // straight to the detail screen.
            if (PlanTypeUtils.isPremiumPlan(fastingPlanType)) {
                PremiumManager.initialize(activity)
                if (!PremiumManager.isPremium(activity)) {
                    PremiumYActivity.start(
                        activity,
                        if (fastingPlanType == FastingPlanType.WEEKLY_PLAN_USER_CUSTOM) {
                            PremiumSource.WEEKLY_CUSTOM
                        } else {
                            // The purchase source comes from the plan type, except that the user's
                            // own custom weekly plan always uses WEEKLY_CUSTOM.
                            PlanTypeUtils.premiumSourceOf(
                                fastingPlanType,
                                true
                            )
                        },
                        fastingPlanType.name
                    )
                    // Leaving the let block here means non-premium users never reach the detail
                    // launch below.
                    return@let
                }
            }
            PlanDetailWeeklyActivity.start(
                activity,
                fastingPlanType,
                1011,
                host.tabType
            )
        }
    }
}
