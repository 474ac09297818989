/*
 * Drives the plan-recommendation area of a challenge screen. The constructor picks a title from
 * the challenge config and, for some targets, a list of recommended fasting plans, then wires
 * either an entrance click or a per-plan click listener. The three actions log analytics for
 * selected cases, record the last event code in EventTracker, and navigate to a quick-start page,
 * a weekly plan page, a paywall or the main screen. Config, title view, entrance view, plan list
 * and adapter are all created lazily through supplier objects, so their first access inside init
 * creates them.
 */
package challenge.ui

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.galnevel.LazyTextViewFinder
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.analytics.EventTracker
import app.challenge.FastingPlanHelper
import app.enums.ExploreType
import app.enums.FastingState
import app.events.PlanChangedEvent
import app.events.RefreshFastingEvent
import app.fasting.plans.FastingHomeFragment
import app.listeners.ClickHandler
import app.model.ChallengeConfig
import app.model.ChallengeModel
import app.plans.PlanAdapterInitializer
import app.repository.AppSettings
import app.repository.FastingManager
import app.repository.PremiumManager
import app.text.Strings
import app.ui.lookup.HintTextProvider
import app.ui.lookup.LazyViewSupplierExtra
import app.ui2.setClickHandler
import app.views.TextViewHelper
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import priritix.zero.fastingtracker.weightloss.iap.PremiumYActivity
import priritix.zero.fastingtracker.weightloss.page.MainActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.PlanDetailQuickStartActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.PlanDetailWeeklyActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment

class FastingPlanPresenter(
    val activity: Activity,
    val state: ChallengeModel
) {

    /**
     * Set only when openPlanDetail sends the user to the paywall, and holds the plan that was
     * gated.
     */
    var selectedPlan: FastingPlanType? = null

    val configLazy = lazy(LazyViewSupplierExtra(this, 23))
    /**
     * Each read re-casts the cached lazy value; the supplier runs only on first access.
     */
    val config: ChallengeConfig
        get() = configLazy.value as ChallengeConfig

    val entranceViewLazy = lazy(HintTextProvider(this, 24))

    val titleViewLazy = lazy(LazyTextViewFinder(this, 1))
    val titleView: TextView
        get() = titleViewLazy.value as TextView

    init {
        // Local lazies: the plan list view and adapter are only created if a branch below touches
        // them.
        val categorizedRecommendedPlansLazy = lazy(ChartRange(this, 1))
        val adapterLazy = lazy(PlanAdapterInitializer(2))
        // Branches on the tier's ordinal, so reordering the Tier constants changes which branch
        // runs. Any ordinal above 4 throws NoWhenBranchMatchedException.
        when (config.tier.ordinal) {
            0 -> {
                val target = ArrayList<FastingPlanType>()
                // Target ordinals 1 to 4 fill target with three or four plans. Ordinals 0, 5 and 6
                // only set the title and leave target empty.
                when (config.target.ordinal) {
                    0 -> {
                        // The title follows the current fasting state: one string resource while
                        // FASTING, another otherwise.
                        if (FastingManager.getInstance(activity).state == FastingState.FASTING) {
                            titleView.text = activity.getString(2131820985)
                        } else {
                            titleView.text = activity.getString(2131820979)
                        }
                    }

                    1 -> {
                        // 14:10：快速入门，早餐跳包，晚餐跳包
                        target.add(FastingPlanType.QUICK_FAST_14_10)
                        target.add(FastingPlanType.BEGINNER_SKIP_BREAKFAST_14_10)
                        target.add(FastingPlanType.BEGINNER_SKIP_DINNER_14_10)
                    }

                    2 -> {
                        // 16:8：快速入门、早餐跳包、晚餐跳包
                        target.add(FastingPlanType.QUICK_FAST_16_8)
                        target.add(FastingPlanType.BEGINNER_SKIP_BREAKFAST_16_8)
                        target.add(FastingPlanType.BEGINNER_SKIP_DINNER_16_8)
                    }

                    3 -> {
                        // 18:6：快速入门，晚餐专享，早餐专享，午餐专享
                        target.add(FastingPlanType.QUICK_FAST_18_6)
                        target.add(FastingPlanType.MEDIUM_ONLY_DINNER_18_6)
                        target.add(FastingPlanType.MEDIUM_ONLY_BREAKFAST_18_6)
                        target.add(FastingPlanType.MEDIUM_ONLY_LUNCH_18_6)
                    }

                    4 -> {
                        // 20:4：快速入门，晚餐专享，早餐专享，午餐专享
                        target.add(FastingPlanType.QUICK_FAST_20_4)
                        target.add(FastingPlanType.MEDIUM_ONLY_DINNER_20_4)
                        target.add(FastingPlanType.MEDIUM_ONLY_BREAKFAST_20_4)
                        target.add(FastingPlanType.MEDIUM_ONLY_LUNCH_20_4)
                    }

                    5 -> {
                        // Goes through TextViewHelper.setAppendedText instead of assigning text
                        // directly. Targets 5 and 6 differ only in the second argument.
                        val view = titleView
                        val text = activity.getString(2131821854)
                        TextViewHelper.setAppendedText("", "", StringBuilder(), text, view)
                    }

                    6 -> {
                        val view = titleView
                        val text = activity.getString(2131821854)
                        TextViewHelper.setAppendedText("", "hPripn49", StringBuilder(), text, view)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                // Only a non-empty list replaces the adapter's items and attaches the adapter, so
                // for targets 0, 5 and 6 the recycler view never gets this adapter. For example,
                // target ordinal 3 yields four plans: quick 18:6 plus dinner, breakfast and lunch
                // 18:6.
                if (target.isNotEmpty()) {
                    (adapterLazy.value as PlanAdapter).apply {
                        items.clear()
                        items.addAll(target)
                        notifyDataSetChanged()
                    }
                    (categorizedRecommendedPlansLazy.value as RecyclerView).adapter =
                        adapterLazy.value as PlanAdapter
                }
            }

            // Tiers 1 and 2 reuse the fasting-state title, but only when the entrance is visible.
            1, 2 -> if (isEntranceVisible()) {
                if (FastingManager.getInstance(activity).state == FastingState.FASTING) {
                    titleView.text = activity.getString(2131820985)
                } else {
                    titleView.text = activity.getString(2131820979)
                }
            }

            3 -> if (isEntranceVisible()) {
                titleView.text = activity.getString(2131821986)
            }

            // Tier 4 sets no title.
            4 -> {}

            else -> throw NoWhenBranchMatchedException()
        }
        // With the entrance visible, taps go to the entrance view. Otherwise the plan adapter gets
        // a PlanClickListener; by isEntranceVisible, that happens only for the PLANS tier with a
        // target ordinal other than 0, 5 and 6.
        if (isEntranceVisible()) {
            setClickHandler(entranceViewLazy.value as View, ClickHandler(this, 6))
        } else {
            (adapterLazy.value as PlanAdapter).listener = PlanClickListener(this)
        }
    }

    /**
     * Logs analytics only for the 16:8 and 20:4 quick fasts. Every type, including those, then
     * opens PlanDetailQuickStartActivity with ExploreType.CHALLENGE. Any exception is printed and
     * swallowed, so callers see no failure.
     */
    fun startQuickFast(type: FastingPlanType) {
        try {
            when (type) {
                FastingPlanType.QUICK_FAST_16_8 -> {
                    // Each tracked branch logs two events under one category, the first name
                    // suffixed with the plan's code, then stores that code in
                    // EventTracker.lastEventCode. AnalyticsLogger.init is called before each
                    // logEvent.
                    val code = AnalyticsEvent.quickFast16_8.code
                    val category = Strings.decode("", "")
                    AnalyticsLogger.init(activity)
                    AnalyticsLogger.logEvent(activity, category, Strings.decode("", "") + code, true)
                    AnalyticsLogger.init(activity)
                    AnalyticsLogger.logEvent(activity, category, Strings.decode("", ""), true)
                    EventTracker.lastEventCode = code
                }

                FastingPlanType.QUICK_FAST_20_4 -> {
                    val code = AnalyticsEvent.quickFast20_4.code
                    val category = Strings.decode("", "")
                    AnalyticsLogger.init(activity)
                    AnalyticsLogger.logEvent(activity, category, Strings.decode("", "") + code, true)
                    AnalyticsLogger.init(activity)
                    AnalyticsLogger.logEvent(activity, category, Strings.decode("", ""), true)
                    EventTracker.lastEventCode = code
                }

                else -> {}
            }
            PlanDetailQuickStartActivity.start(activity, type, ExploreType.CHALLENGE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Both exits end this activity and start MainActivity. While FASTING, it logs fastingActive,
     * sets FastingHomeFragment.sFirstResume and hands a RefreshFastingEvent to Pd.c_2.b().e before
     * returning early. Otherwise it logs fastingIdle and hands over a PlanChangedEvent instead.
     */
    fun startFastingFlow() {
        try {
            if (FastingManager.getInstance(activity).state == FastingState.FASTING) {
                val code = AnalyticsEvent.fastingActive.code
                val category = Strings.decode("", "")
                AnalyticsLogger.init(activity)
                AnalyticsLogger.logEvent(activity, category, Strings.decode("", "") + code, true)
                AnalyticsLogger.init(activity)
                AnalyticsLogger.logEvent(activity, category, Strings.decode("", ""), true)
                EventTracker.lastEventCode = code
                FastingHomeFragment.sFirstResume = true
                if (AppSettings.isEnabled(activity)) {
                    Pd.c_2.b().e(RefreshFastingEvent())
                } else {
                    Pd.c_2.b().e(RefreshFastingEvent())
                }
                // finish() only schedules teardown, so the activity can still serve as the context
                // for MainActivity.start on the next line.
                activity.finish()
                MainActivity.start(activity)
                return
            }
            val code = AnalyticsEvent.fastingIdle.code
            val category = Strings.decode("", "")
            AnalyticsLogger.init(activity)
            AnalyticsLogger.logEvent(activity, category, Strings.decode("", "") + code, true)
            AnalyticsLogger.init(activity)
            AnalyticsLogger.logEvent(activity, category, Strings.decode("", ""), true)
            EventTracker.lastEventCode = code
            Pd.c_2.b().e(PlanChangedEvent())
            activity.finish()
            // Called after finish() but before MainActivity.start, so the value is set before the
            // main screen is launched.
            ProcessingFragment.setStartFrom(5)
            // Re-reads the fasting state instead of reusing the earlier check; with the state
            // still not FASTING, it passes true.
            MainActivity.start(
                activity,
                FastingManager.getInstance(activity).state != FastingState.FASTING
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Logs analytics for five specific plans only, then routes the plan. A meal-shifted plan for a
     * non-premium user goes to PremiumYActivity and stops there; everything else opens
     * PlanDetailWeeklyActivity with ExploreType.CHALLENGE. Exceptions are printed and swallowed.
     */
    fun openPlanDetail(plan: FastingPlanType) {
        try {
            when (plan) {
                FastingPlanType.BEGINNER_SKIP_BREAKFAST_16_8 -> {
                    val code = AnalyticsEvent.skipBreakfast16_8.code
                    val category = Strings.decode("", "")
                    AnalyticsLogger.init(activity)
                    AnalyticsLogger.logEvent(activity, category, Strings.decode("", "") + code, true)
                    AnalyticsLogger.init(activity)
                    AnalyticsLogger.logEvent(activity, category, Strings.decode("", ""), true)
                    EventTracker.lastEventCode = code
                }

                FastingPlanType.BEGINNER_SKIP_DINNER_16_8 -> {
                    val code = AnalyticsEvent.skipDinner16_8.code
                    val category = Strings.decode("", "")
                    AnalyticsLogger.init(activity)
                    AnalyticsLogger.logEvent(activity, category, Strings.decode("", "") + code, true)
                    AnalyticsLogger.init(activity)
                    AnalyticsLogger.logEvent(activity, category, Strings.decode("", ""), true)
                    EventTracker.lastEventCode = code
                }

                FastingPlanType.MEDIUM_ONLY_BREAKFAST_20_4 -> {
                    val code = AnalyticsEvent.onlyBreakfast20_4.code
                    val category = Strings.decode("", "")
                    AnalyticsLogger.init(activity)
                    AnalyticsLogger.logEvent(activity, category, Strings.decode("", "") + code, true)
                    AnalyticsLogger.init(activity)
                    AnalyticsLogger.logEvent(activity, category, Strings.decode("", ""), true)
                    EventTracker.lastEventCode = code
                }

                FastingPlanType.MEDIUM_ONLY_LUNCH_20_4 -> {
                    val code = AnalyticsEvent.onlyLunch20_4.code
                    val category = Strings.decode("", "")
                    AnalyticsLogger.init(activity)
                    AnalyticsLogger.logEvent(activity, category, Strings.decode("", "") + code, true)
                    AnalyticsLogger.init(activity)
                    AnalyticsLogger.logEvent(activity, category, Strings.decode("", ""), true)
                    EventTracker.lastEventCode = code
                }

                FastingPlanType.MEDIUM_ONLY_DINNER_20_4 -> {
                    val code = AnalyticsEvent.onlyDinner20_4.code
                    val category = Strings.decode("", "")
                    AnalyticsLogger.init(activity)
                    AnalyticsLogger.logEvent(activity, category, Strings.decode("", "") + code, true)
                    AnalyticsLogger.init(activity)
                    AnalyticsLogger.logEvent(activity, category, Strings.decode("", ""), true)
                    EventTracker.lastEventCode = code
                }

                else -> {}
            }
            // If a meal-shifted plan meets isPremium false, the plan is stored in selectedPlan and
            // the paywall gets FastingPlanHelper.toDeviceString(plan, true) plus the enum name. If
            // isPremium is true, it falls through to the weekly page.
            if (FastingPlanHelper.isMealShiftedPlan(plan)) {
                PremiumManager.getInstance(activity)
                if (!PremiumManager.isPremium(activity)) {
                    selectedPlan = plan
                    PremiumYActivity.start(
                        activity, FastingPlanHelper.toDeviceString(plan, true),
                        plan.name
                    )
                    return
                }
            }
            PlanDetailWeeklyActivity.start(activity, plan, 100100, true, ExploreType.CHALLENGE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * True for every tier except PLANS. For PLANS, only target ordinals 0, 5 and 6 show the
     * entrance, so ordinals 1 to 4 rely on the plan list instead.
     */
    fun isEntranceVisible(): Boolean = when (config.tier) {
        ChallengeConfig.Tier.PLANS -> {
            when (config.target.ordinal) {
                0, 5, 6 -> true
                else -> false
            }
        }

        else -> true
    }
}
