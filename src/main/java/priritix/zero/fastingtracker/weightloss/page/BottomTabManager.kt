/*
 * Runs the bottom navigation bar of MainActivity. It fills the five menu slots with
 * theme-dependent icons, checks the slot that matches the current tab, records that tab and asks
 * the ExploreFragment host to show the matching page. initTabs picks ACTIVE or INACTIVE fasts mode
 * and hands off to updateTabs. updateTabs rebuilds the slots, drops stale pending navigation
 * targets, installs DelegatingHandler as the selection listener and ends in switchTo. selectTab
 * and selectFastsTab reach switchTo only when the tab changes. switchTo resets shared static
 * popup, hint, handler and guide state before showing the page and logging analytics, so
 * bottomNavigationView must be assigned before any of these calls.
 */
package priritix.zero.fastingtracker.weightloss.page

import app.binding.DailyViewHolder3
import E2.DelegatingHandler
import overlay.OverlayCleaner
import org.greenrobot.eventbus.EventBus
import hint.HintCleaner
import guide.EmptyAction
import guide.StartFastingGuideHelper
import guide.YGuideStartFastingHelper
import android.view.View
import codec.StringDecoder
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.base.BaseApplication
import priritix.zero.fastingtracker.weightloss.page.galnevel.VelmeVioFragment
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment
import priritix.zero.fastingtracker.weightloss.page.start.StartPageHelper
import priritix.zero.fastingtracker.weightloss.page.start.IconStrategyTask
import priritix.zero.fastingtracker.weightloss.views.DailyTabFactory
import priritix.zero.fastingtracker.weightloss.views.LearnTabFactory
import app.ads2.AdGate
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.ui2.PreferenceStore
import app.ui2.PreferenceStore2
import app.ui2.ThemeResources
import utils.gone
import popup.PopupCleaner
import app.analytics.AnalyticsHelper
import app.analytics.AnalyticsLogger2
import app.analytics.AudioPlayerController
import app.analytics.Converters
import app.analytics.CoreEventAnalyticsHelper
import analytics.GuideEventLogger
import app.analytics.TabTypeTracker
import base.BaseFragment
import g3.LeaveMealTabEvent
import app.helpers.ExploreTabFactory
import app.helpers.MineTabFactory
import j3.BaseResourceDownload
import j3.BottomTabType
import java.util.Arrays
import app.repository.AppSettings
import app.repository.FastingManager
import app.repository.FeatureFlags
import priritix.zero.fastingtracker.weightloss.page.TabRefreshAction as ReminderRepository
import app.repository.StreakRepository
import app.repository.UserProfileStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import v3.FastsTabFactory
import v3.MealTabFactory
import v3.PlanTabFactory
import v3.ProcessingTabFactory
import app.galnevel.WaterLearnTabsFragment
import app.security.SignatureVerifier

class BottomTabManager(
    val activity: MainActivity,
    val fragmentHost: ExploreFragment
) {
    /**
     * Must be set by the owner before initTabs, refreshIcons or selectItemAt runs, or reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var bottomNavigationView: BottomNavigationView
    /**
     * The red dot views are looked up once, on first use, so the activity layout must already be
     * inflated by then.
     */
    val explore_red_point_view: View by lazy { activity.findViewById<View>(R.id.explore_red_point_view) }
    private val scanner_red_point_view: View by lazy { activity.findViewById<View>(R.id.scanner_red_point_view) }
    val daily_red_point_view: View by lazy { activity.findViewById<View>(R.id.daily_red_point_view) }
    val daily_red_point_view2: View by lazy { activity.findViewById<View>(R.id.daily_red_point_view2) }
    /**
     * Null until the first switch, so the first selectTab call always reaches switchTo.
     */
    var currentTab: BottomTabType? = null
    /**
     * Written only by updateTabs; it decides whether slot 1 resolves to PROCESSING (ACTIVE) or
     * FASTS.
     */
    var fastsMode: BaseResourceDownload? = null

    // False while the selection is changed from code, so no click is reported.
    var isUserSelection = false
    /**
     * Copied into the meal fragment's source when MEAL is shown, and cleared by selectTab when
     * another tab is chosen.
     */
    var mealSource: String = ""
    /**
     * Read once per manager. The pending-target check in updateTabs calls
     * AppSettings.isInsightMode again instead of using this cached value.
     */
    val isInsightMode: Boolean by lazy { AppSettings.isInsightMode(activity) }

    /**
     * Starts false and only becomes true after selectItemAt has run once, so until then this
     * returns without calling AdGate.
     */
    fun onTabClicked() {
        if (!isUserSelection) {
            return
        }
        AdGate.show(activity, StringDecoder.decode("", ""))
    }

    fun initTabs(bottomTabItemType: BottomTabType) {
        // A guide step of 2 counts as active too. For example, with no fast running or scheduled
        // but StartFastingGuideHelper.guideState == 2, the tabs are built in ACTIVE mode.
        if (FastingManager.getInstance(activity).isFasting() || FastingManager.getInstance(activity).isScheduled() || StartFastingGuideHelper.guideState == 2 || YGuideStartFastingHelper.guideStep == 2) {
            updateTabs(BaseResourceDownload.ACTIVE, bottomTabItemType)
        } else {
            updateTabs(BaseResourceDownload.INACTIVE, bottomTabItemType)
        }
    }

    fun selectTab(tab: BottomTabType) {
        // This runs even when the requested tab equals the current one, so reselecting a non-meal
        // tab still posts LeaveMealTabEvent.
        if (tab != BottomTabType.MEAL) {
            EventBus.getDefault().post(LeaveMealTabEvent())
            this.mealSource = ""
        }
        // Playing audio is paused unless both the requested and the current tab are PLAN. For
        // example, PLAN to PLAN keeps playing, while PLAN to MINE pauses.
        if (tab != BottomTabType.PLAN || this.currentTab != BottomTabType.PLAN) {
            val player = AudioPlayerController.getInstance(activity)
            if (player.getState() == player.playingState) {
                player.setState(player.pausedState)
            }
        }
        // Reselecting the current tab stops here, after the side effects above and without
        // switching pages.
        if (tab == this.currentTab) {
            return
        }
        switchTo(tab)
    }

    fun refreshIcons() {
        // The first slot is looked up without a null check. The others use ?., so items missing
        // from the current layout (plan/learn versus meal/explore) are skipped.
        this.bottomNavigationView.menu.findItem(R.id.tab_fasting_b).setIcon(ThemeResources.fastingTabIcon(activity, activity.themeType))
        this.bottomNavigationView.menu.findItem(R.id.tab_fasting_d)?.setIcon(ThemeResources.fastsTabIcon(activity, activity.themeType))
        this.bottomNavigationView.menu.findItem(R.id.tab_fasting_e)?.setIcon(ThemeResources.learnTabIcon(activity.themeType))
        this.bottomNavigationView.menu.findItem(R.id.tab_fasting_h)?.setIcon(ThemeResources.planTabIcon(activity.themeType))
        this.bottomNavigationView.menu.findItem(R.id.tab_fasting_g)?.setIcon(ThemeResources.mineTabIcon(activity, activity.themeType))
        this.bottomNavigationView.menu.findItem(R.id.tab_fasting_f)?.setIcon(
            when (activity.themeType.ordinal) {
                0 -> 2131165877
                1 -> 2131165876
                else -> throw NoWhenBranchMatchedException()
            }
        )
        this.bottomNavigationView.menu.findItem(R.id.tab_fasting_i)?.setIcon(
            when (activity.themeType.ordinal) {
                0 -> 2131165889
                1 -> 2131165888
                else -> throw NoWhenBranchMatchedException()
            }
        )
    }

    fun selectFastsTab() {
        // Icons are reset first so that only slot 1 ends up with its selected icon. fastsMode is
        // not consulted, and switchTo runs only if PROCESSING is not already current.
        refreshIcons()
        val findItem = this.bottomNavigationView.menu.findItem(R.id.tab_fasting_d)
        if (findItem != null) {
            findItem.isChecked = true
            findItem.setIcon(ThemeResources.fastsTabSelectedIcon(activity, activity.themeType))
        }
        selectTab(BottomTabType.PROCESSING)
    }

    fun selectItemAt(index: Int) {
        // If the index is outside the menu, getItem throws before the flag changes and the
        // exception is ignored.
        try {
            val itemId = this.bottomNavigationView.menu.getItem(index).itemId
            // The flag is false while selectedItemId is set, so the selection handler's call to
            // onTabClicked sees a programmatic change and does not show the ad.
            isUserSelection = false
            this.bottomNavigationView.selectedItemId = itemId
            isUserSelection = true
        } catch (e: Exception) {
        }
    }

    fun updateTabs(mode: BaseResourceDownload, tabType: BottomTabType) {
        // In insight mode the plan and learn pages live inside the explore tab.
        val tab = if (isInsightMode) {
            when (tabType) {
                BottomTabType.PLAN -> {
                    // The static selectedTab tells the explore page which inner page to open. For
                    // example, PLAN sets 0 and LEARN sets 1, and both become EXPLORE.
                    WaterLearnTabsFragment.selectedTab = 0
                    BottomTabType.EXPLORE
                }
                BottomTabType.LEARN -> {
                    WaterLearnTabsFragment.selectedTab = 1
                    BottomTabType.EXPLORE
                }
                else -> tabType
            }
        } else {
            tabType
        }

        // The tabs are rebuilt here, so the fasting manager's refresh request is cleared.
        FastingManager.needRefresh = false
        this.fastsMode = mode
        val fastingIcon = if (tab == BottomTabType.DAILY) {
            ThemeResources.fastingTabSelectedIcon(activity, activity.themeType)
        } else {
            ThemeResources.fastingTabIcon(activity, activity.themeType)
        }
        // The add branch runs only when getItem yields null. It creates the slot with a fixed id,
        // order and title resource.
        if (this.bottomNavigationView.menu.getItem(0)?.setIcon(fastingIcon) == null) {
            this.bottomNavigationView.menu.add(0, R.id.tab_fasting_b, 0, 2131821077).setIcon(fastingIcon)
        }

        // Slot 1 shows its selected icon for both PROCESSING and FASTS.
        val fastsIcon = if (tab != BottomTabType.PROCESSING && tab != BottomTabType.FASTS) {
            ThemeResources.fastsTabIcon(activity, activity.themeType)
        } else {
            ThemeResources.fastsTabSelectedIcon(activity, activity.themeType)
        }
        if (this.bottomNavigationView.menu.getItem(1)?.setIcon(fastsIcon) == null) {
            this.bottomNavigationView.menu.add(0, R.id.tab_fasting_d, 1, 2131821361).setIcon(fastsIcon)
        }

        // In insight mode slots 2 and 3 hold meal and explore. Otherwise they hold plan and learn.
        if (isInsightMode) {
            val mealIcon = if (tab == BottomTabType.MEAL) {
                ThemeResources.mealTabSelectedIcon(activity.themeType)
            } else {
                when (activity.themeType.ordinal) {
                    0 -> 2131165889
                    1 -> 2131165888
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            if (this.bottomNavigationView.menu.getItem(2)?.setIcon(mealIcon) == null) {
                this.bottomNavigationView.menu.add(0, R.id.tab_fasting_i, 2, 2131820547).setIcon(mealIcon)
            }

            val exploreIcon = if (tab == BottomTabType.EXPLORE) {
                when (activity.themeType.ordinal) {
                    0 -> 2131165875
                    1 -> 2131165874
                    else -> throw NoWhenBranchMatchedException()
                }
            } else {
                when (activity.themeType.ordinal) {
                    0 -> 2131165877
                    1 -> 2131165876
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            if (this.bottomNavigationView.menu.getItem(3)?.setIcon(exploreIcon) == null) {
                this.bottomNavigationView.menu.add(0, R.id.tab_fasting_f, 3, 2131821311).setIcon(exploreIcon)
            }
        } else {
            val planIcon = if (tab == BottomTabType.PLAN) {
                // The selected plan icon is one fixed id for every theme, while the unselected
                // icon comes from the theme.
                2131167603
            } else {
                ThemeResources.planTabIcon(activity.themeType)
            }
            if (this.bottomNavigationView.menu.getItem(2)?.setIcon(planIcon) == null) {
                this.bottomNavigationView.menu.add(0, R.id.tab_fasting_h, 2, 2131821578).setIcon(planIcon)
            }

            val learnIcon = if (tab == BottomTabType.LEARN) {
                2131167595
            } else {
                ThemeResources.learnTabIcon(activity.themeType)
            }
            // The learn title follows the store flag both when the item is created and when it is
            // updated, so a changed flag retitles the slot on the next updateTabs.
            val learnItem = this.bottomNavigationView.menu.getItem(3)
            if (learnItem == null) {
                this.bottomNavigationView.menu.add(0, R.id.tab_fasting_e, 3, if (FeatureFlags.getInstance().isStoreEnabled(activity)) {
                    2131821818
                } else {
                    2131820546
                }).setIcon(learnIcon)
            } else {
                this.bottomNavigationView.menu.getItem(3)?.setIcon(learnIcon)?.setTitle(
                    if (FeatureFlags.getInstance().isStoreEnabled(activity)) {
                        activity.getString(2131821818)
                    } else {
                        activity.getString(2131820546)
                    }
                )
            }
        }

        val mineIcon = if (tab == BottomTabType.MINE) {
            ThemeResources.mineTabSelectedIcon(activity, activity.themeType)
        } else {
            ThemeResources.mineTabIcon(activity, activity.themeType)
        }
        if (this.bottomNavigationView.menu.getItem(4)?.setIcon(mineIcon) == null) {
            this.bottomNavigationView.menu.add(0, R.id.tab_fasting_g, 4, 2131822969).setIcon(mineIcon)
        }

        // Each middle slot is shared by two tab types, so only the slot index is checked here, not
        // which page it shows.
        when (tab) {
            BottomTabType.DAILY -> this.bottomNavigationView.menu.getItem(0).isChecked = true
            BottomTabType.PROCESSING, BottomTabType.FASTS -> this.bottomNavigationView.menu.getItem(1).isChecked = true
            BottomTabType.PLAN, BottomTabType.MEAL -> this.bottomNavigationView.menu.getItem(2).isChecked = true
            BottomTabType.LEARN, BottomTabType.EXPLORE -> this.bottomNavigationView.menu.getItem(3).isChecked = true
            BottomTabType.MINE -> this.bottomNavigationView.menu.getItem(4).isChecked = true
        }

        // Slot-1 tabs are normalised by fastsMode. For example, a call with FASTS while fastsMode
        // is ACTIVE stores and shows PROCESSING.
        val newTab = if (tab != BottomTabType.PROCESSING && tab != BottomTabType.FASTS) {
            tab
        } else {
            if (this.fastsMode == BaseResourceDownload.ACTIVE) BottomTabType.PROCESSING else BottomTabType.FASTS
        }
        this.currentTab = newTab

        // Drop a pending navigation target once a tab other than its own is shown.
        when (Converters.pendingTarget) {
            Converters.Target.MEAL -> if (newTab != BottomTabType.MEAL) {
                Converters.pendingTarget = null
            }
            Converters.Target.FASTS -> if (newTab != BottomTabType.FASTS && newTab != BottomTabType.PROCESSING) {
                Converters.pendingTarget = null
            }
            // In insight mode both PLAN and LEARN are shown on EXPLORE, so either target survives
            // only when EXPLORE is the new tab.
            Converters.Target.LEARN, Converters.Target.PLAN -> if (AppSettings.isInsightMode(activity)) {
                if (newTab != BottomTabType.EXPLORE) {
                    Converters.pendingTarget = null
                }
            } else if (Converters.pendingTarget == Converters.Target.PLAN && newTab != BottomTabType.PLAN) {
                Converters.pendingTarget = null
            } else if (Converters.pendingTarget == Converters.Target.LEARN && newTab != BottomTabType.LEARN) {
                Converters.pendingTarget = null
            }
            Converters.Target.MINE -> if (newTab != BottomTabType.MINE) {
                Converters.pendingTarget = null
            }
            Converters.Target.DAILY -> if (newTab != BottomTabType.DAILY) {
                Converters.pendingTarget = null
            }
            else -> {
            }
        }

        // The listener is reinstalled on every update. Unlike selectTab, switchTo then runs even
        // when the tab is unchanged.
        this.bottomNavigationView.setOnNavigationItemSelectedListener(DelegatingHandler(this))
        switchTo(newTab)
    }

    fun switchTo(tab: BottomTabType) {
        // Popups, hints, overlays and the daily holder's static flags are cleared so nothing from
        // the previous page stays over the new one.
        PopupCleaner.clear(activity)
        HintCleaner.clear(activity)
        DailyViewHolder3.sDebugMode = false
        DailyViewHolder3.sAnimating = false
        // Clears messages with what == 1 from the shared application handler, together with the
        // flag that marks one as pending.
        BaseApplication.handler.removeMessages(1)
        BaseApplication.hasPendingMessage = false
        // pageIndex is reset to -1 except for PROCESSING, PLAN and EXPLORE, which keep their inner
        // page position.
        if (tab != BottomTabType.PROCESSING && tab != BottomTabType.PLAN && tab != BottomTabType.EXPLORE) {
            AnalyticsHelper.pageIndex = -1
        }
        if (tab != BottomTabType.MEAL) {
            // The meal fragment's source is cleared when leaving meal; the MEAL branch below
            // restores it from mealSource.
            fragmentHost.velmeVioFragment()?.source = ""
        }
        // currentTab is set before the per-tab branch, so the non-null read by the tracker below
        // always succeeds.
        this.currentTab = tab
        OverlayCleaner.clear(activity)

        // Compares part of the app signature with the expected bytes.
        try {
            // Takes the 31 characters at indexes 2664 to 2694. A shorter signature throws
            // StringIndexOutOfBoundsException, which the catch turns into a failure.
            val signature = SignatureVerifier.getSignature(activity).substring(2664, 2695)
            val signatureBytes = signature.toByteArray(Charsets.UTF_8)
            val expectedBytes = "".toByteArray(Charsets.UTF_8)
            // The parity of the current time picks either a random-length prefix comparison or a
            // full Arrays.equals comparison.
            if (System.currentTimeMillis() % 2 == 0L) {
                // end is drawn from [0, size / 2), and the loop compares indexes 0 through end
                // inclusive.
                val end = SignatureVerifier.random.nextInt(0, signatureBytes.size / 2)
                var index = 0
                var result = 0
                while (true) {
                    if (index > end) {
                        // 134217728 equals 0x8000000, so the xor below is zero only when every
                        // compared byte matched. A mismatch leaves 16, and 16 xor 0x8000000 is
                        // non-zero, so the check fails.
                        result = 134217728
                        break
                    }
                    if (signatureBytes[index] != expectedBytes[index]) {
                        result = 16
                        break
                    }
                    index++
                }
                if ((result xor 0x8000000) != 0) {
                    SignatureVerifier.fail()
                }
            } else if (!Arrays.equals(expectedBytes, signatureBytes)) {
                SignatureVerifier.fail()
            }
        } catch (e: Exception) {
            // Any exception, including an index error in either array, prints its stack trace and
            // is treated as a failed check.
            e.printStackTrace()
            SignatureVerifier.fail()
        }

        when (tab) {
            // Each branch shows its page through showTab with a tab key and a factory, then logs
            // tab-show analytics with names from StringDecoder.
            BottomTabType.DAILY -> {
                fragmentHost.showTab(ExploreFragment.Tab.DAILY, DailyTabFactory(1), null)
                AnalyticsLogger2.logDailyShow(activity, StringDecoder.decode("", ""))
                AnalyticsLogger2.logTabShow(activity, StringDecoder.decode("", ""))
                // An extra event is logged when the user has not yet chosen a plan; the PLAN
                // branch does the same.
                if (!UserProfileStore.getInstance(activity).isPlanSelected(activity)) {
                    AnalyticsLogger2.logPlanUnset(activity, StringDecoder.decode("", ""))
                }
                // The second daily red dot is hidden and its hidden state is saved, so it stays
                // hidden after a restart.
                if (daily_red_point_view2.visibility == View.VISIBLE) {
                    daily_red_point_view2.gone()
                    StreakRepository.setDailyRedPointVisible(activity, false)
                }
                CoreEventAnalyticsHelper.getInstance(activity).logEvent(StringDecoder.decode("", ""), -1, true)
            }
            BottomTabType.PROCESSING -> {
                // The processing page is refreshed each time it is shown. The cast is nullable, so
                // a null page skips the refresh.
                val fragment = fragmentHost.showTab(ExploreFragment.Tab.PROCESSING, ProcessingTabFactory(), null) as ProcessingFragment?
                fragment?.refreshCurrentFragment()
                FeatureFlags.getInstance().refresh(activity, EmptyAction(1))
                AnalyticsLogger2.logTabShow(activity, StringDecoder.decode("", ""))
                CoreEventAnalyticsHelper.getInstance(activity).logEvent(StringDecoder.decode("", ""), -1, true)
            }
            BottomTabType.FASTS -> {
                val fragment = fragmentHost.showTab(ExploreFragment.Tab.FASTS, FastsTabFactory(), null) as BaseFragment?
                FeatureFlags.getInstance().refresh(activity, EmptyAction(1))
                AnalyticsLogger2.logTabShow(activity, StringDecoder.decode("", ""))
            }
            BottomTabType.PLAN -> {
                fragmentHost.showTab(ExploreFragment.Tab.PLAN, PlanTabFactory(), null)
                AnalyticsLogger2.logPlanShow(activity, StringDecoder.decode("", ""))
                AnalyticsLogger2.logTabShow(activity, StringDecoder.decode("", ""))
                if (!UserProfileStore.getInstance(activity).isPlanSelected(activity)) {
                    AnalyticsLogger2.logPlanUnset(activity, StringDecoder.decode("", ""))
                }
                CoreEventAnalyticsHelper.getInstance(activity).logEvent(StringDecoder.decode("", ""), -1, true)
            }
            BottomTabType.LEARN -> {
                // The first opening of learn is recorded once, in both the profile store and the
                // "pb_islt" preference.
                if (!UserProfileStore.getInstance(activity).learnTabOpened) {
                    UserProfileStore.getInstance(activity).learnTabOpened = true
                    PreferenceStore2.getInstance(activity).putBoolean("pb_islt", true)
                }
                // LEARN is the only branch that passes a non-null third argument to showTab.
                fragmentHost.showTab(ExploreFragment.Tab.LEARN, LearnTabFactory(1), ReminderRepository(1))
                FeatureFlags.getInstance().refresh(activity, EmptyAction(1))
                AnalyticsLogger2.logTabShow(activity, StringDecoder.decode("", ""))
            }
            BottomTabType.MINE -> {
                fragmentHost.showTab(ExploreFragment.Tab.MINE, MineTabFactory(1), null)
                AnalyticsLogger2.logTabShow(activity, StringDecoder.decode("", ""))
                CoreEventAnalyticsHelper.getInstance(activity).logEvent(StringDecoder.decode("", ""), -1, true)
            }
            BottomTabType.EXPLORE -> {
                fragmentHost.showTab(ExploreFragment.Tab.EXPLORE, ExploreTabFactory(2), null)
                // The explore dot is cleared only when the feature is enabled, the view is visible
                // and the static flag is set. It then resets redPointState, stores 0 under
                // "pi_icstr" and runs IconStrategyTask on the IO dispatcher.
                if (AppSettings.isExploreRedPointEnabled(activity)) {
                    if (explore_red_point_view.visibility == View.VISIBLE) {
                        if (MainActivity.showExploreRedPoint) {
                            explore_red_point_view.visibility = View.GONE
                            MainActivity.showExploreRedPoint = false
                            StartPageHelper.redPointState = 0
                            PreferenceStore.getInstance(activity).putInt(0, "pi_icstr")
                            CoroutineScope(Dispatchers.IO).launch(block = IconStrategyTask(activity))
                        }
                    }
                }
                AnalyticsLogger2.logTabShow(activity, StringDecoder.decode("", ""))
            }
            BottomTabType.MEAL -> {
                fragmentHost.showTab(ExploreFragment.Tab.MEAL, MealTabFactory(), null)
                // Showing meal hides the scanner dot, restores the stored source and saves that
                // the scanner has been shown.
                if (scanner_red_point_view.visibility == View.VISIBLE) {
                    scanner_red_point_view.gone()
                }
                fragmentHost.velmeVioFragment()?.source = mealSource
                AnalyticsLogger2.logTabShow(activity, StringDecoder.decode("", ""))
                UserProfileStore.getInstance(activity).scannerShown = true
                PreferenceStore.getInstance(activity).putBoolean("ps_show_scanner", true)
            }
        }

        val tracker = TabTypeTracker.getInstance(activity)
        val currentType = this.currentTab!!
        // The tracker is notified only when the type differs from the last one it saw.
        if (tracker.lastType != currentType) {
            tracker.onTypeChanged(currentType)
        }

        // Away from the meal tab, a visible meal guide is logged and then dismissed. Exceptions
        // are printed and not propagated.
        if (this.currentTab != BottomTabType.MEAL) {
            try {
                val fragment: VelmeVioFragment? = fragmentHost.velmeVioFragment()
                if (fragment != null) {
                    val guideHelper = fragment.mealGuideHelper
                    if (guideHelper != null && guideHelper.isVisible()) {
                        GuideEventLogger.log(activity, StringDecoder.decode("", ""))
                        fragmentHost.velmeVioFragment()?.mealGuideHelper?.dismissGuide()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
