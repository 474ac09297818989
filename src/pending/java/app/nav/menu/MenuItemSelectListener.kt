/*
 * Handles taps on a bottom navigation bar's menu by reaching the BottomTabManager through the
 * bar's selected listener, then switching to the tab for the tapped item. Each tap first passes a
 * one-second debounce, then the icons are refreshed, and the branch for the item sets its icon,
 * calls switchTab and then refreshNavState. Several branches also log analytics, but most
 * tab-click events are skipped while a fast is running. Some branches run one-time work, such as
 * an analytics event, a dialog or a launch step, and guard it with flags persisted through
 * preference stores.
 */
package app.nav.menu

import android.os.Build
import android.view.MenuItem
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import app.galnevel.WaterLearnTabsFragment
import app.analytics.AnalyticsLogger
import app.analytics.EventLogger
import app.dialog.SessionController
import app.repository.AppPreferences2
import app.repository.FastingLogRepositoryProvider
import app.repository.FastingManager
import app.routing.DelegatingHandler
import app.tabs.BottomTabType
import app.tabs.TabSwitchMode
import app.text.Strings
import app.ui2.AppLaunchState
import app.ui2.PreferenceStore
import app.ui2.PreferenceStore2
import app.ui2.ThemeResources
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.BottomTabManager
import priritix.zero.fastingtracker.weightloss.page.MainActivity
import priritix.zero.fastingtracker.weightloss.page.start.InsightRedPointState
import priritix.zero.fastingtracker.weightloss.page.start.ShowRedPointToInsightCoroutine
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import od.Y_2

/**
 * Callback installed on the bar's MenuBuilder; the bar must have a selected listener that is a
 * DelegatingHandler wrapping a BottomTabManager, or the casts below throw.
 */
class MenuItemSelectListener(val bottomNavView: BottomNavigationView) :
    MenuBuilder.Callback {
    /**
     * Returning true reports the tap as consumed here, while false lets the menu go on with its
     * default handling; no listener at all also yields false.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        bottomNavView.selectedListener?.let {
            val managerRef1 = it as DelegatingHandler
            val manager = managerRef1.target as BottomTabManager
            // Ignore taps that come within a second of the last click
            val timeSinceLastClick = Math.abs(manager.activity.lastClickTime - System.currentTimeMillis())
            if (timeSinceLastClick < 1000L) {
                return true
            }
            // Runs before the branch so the icon each branch sets on the tapped item is applied
            // after this refresh.
            manager.updateMenuIcons()
            when (item.itemId) {
                R.id.fasts -> {
                    val activity = manager.activity
                    EventLogger.trackFastingTimePage(activity, Strings.decode("", ""))
                    AppPreferences2.getInstance(activity).apply {
                        // One-time event: the flag is set in memory, persisted under "pb_isdspa",
                        // and only then is "show_appsplash_2" logged, so later taps skip it.
                        if (!isSendDailySplashAnalyticsProp) {
                            isSendDailySplashAnalyticsProp = true
                            PreferenceStore2.forContext(activity)
                                .setBoolean("pb_isdspa", isSendDailySplashAnalyticsProp)
                            AnalyticsLogger.getInstance(activity)
                                .logEventWithFirebase(activity, "dailyweek", "show_appsplash_2", true)
                        }
                    }
                    // Logged on every tap of this tab, unlike the event above.
                    AnalyticsLogger.getInstance(activity)
                        .logEventWithFirebase(activity, "dailyweek", "show_daily_2", true)
                    item.setIcon(ThemeResources.getPanelResId(activity, activity.themeType))
                    manager.switchTab(BottomTabType.FASTS)
                    manager.refreshNavState()
                    return false
                }

                R.id.settings -> {
                    MainActivity.isMainSelectDaliyType = false
                    val activity = manager.activity
                    EventLogger.trackFastingTimePage(activity, Strings.decode("", ""))
                    item.setIcon(ThemeResources.getSettingsResId(activity, activity.themeType))
                    // The tab switch mode picks between two settings tabs, and only the alternate
                    // one logs a tab click.
                    if (manager.tabSwitchMode == TabSwitchMode.NORMAL) {
                        manager.switchTab(BottomTabType.SETTINGS)
                    } else {
                        manager.switchTab(BottomTabType.SETTINGS_ALT)
                        if (!FastingManager.getInstance(activity).isFasting()) {
                            EventLogger.trackBottomTabClick(activity, BottomTabType.SETTINGS_ALT)
                        }
                    }
                    val appLaunchState = manager.activity.appLaunchState
                    // splashPending is cleared before any check, so this launch path is tried at
                    // most once even if its conditions fail.
                    if (AppLaunchState.splashPending) {
                        AppLaunchState.splashPending = false
                        val entries = FastingLogRepositoryProvider.get(appLaunchState.activity).entries
                        // Needs at least one fasting log entry, no recorded permission-request
                        // count above zero, no splash shown yet and API level 33 or higher; e.g.
                        // one entry, count 0 and API 34 triggers launch(2, false).
                        if (entries.size > 0) {
                            val requestCount = AppPreferences2.getInstance(appLaunchState.activity)
                                .notificationRequestPermissionCountProp
                            if (requestCount <= 0 && !AppLaunchState.splashShown && Build.VERSION.SDK_INT >= 33) {
                                AppLaunchState.splashRequested = true
                                appLaunchState.launch(2, false)
                                // Returns before refreshNavState, so the nav state is not
                                // refreshed on this path.
                                return false
                            }
                        }
                    }
                    manager.refreshNavState()
                    return false
                }

                R.id.meal -> {
                    // Uses a fixed drawable here rather than a theme-dependent one.
                    item.setIcon(R.drawable.dl_tab_meal)
                    manager.switchTab(BottomTabType.MEAL)
                    // Tab clicks are recorded only when no fast is in progress, as in the other
                    // tab branches.
                    if (!FastingManager.getInstance(manager.activity).isFasting()) {
                        EventLogger.trackBottomTabClick(manager.activity, BottomTabType.MEAL)
                    }
                    manager.refreshNavState()
                    return false
                }

                R.id.insights -> {
                    val activity = manager.activity
                    EventLogger.trackFastingTimePage(activity, Strings.decode("", ""))
                    item.setIcon(R.drawable.dl_tab_insight)
                    manager.switchTab(BottomTabType.INSIGHTS)
                    if (!FastingManager.getInstance(activity).isFasting()) {
                        EventLogger.trackBottomTabClick(activity, BottomTabType.INSIGHTS)
                    }
                    // Refresh comes before the red point handling, so the red point is cleared
                    // only after the nav state is refreshed.
                    manager.refreshNavState()
                    val redPoint = manager.daily_red_point_view
                    // Clearing the visible red point resets InsightRedPointState to 0, persists 0
                    // under "pi_icstr" and then starts ShowRedPointToInsightCoroutine on a new
                    // scope that nothing here keeps or cancels.
                    if (redPoint.visibility == View.VISIBLE) {
                        manager.daily_red_point_view.visibility = View.GONE
                        InsightRedPointState.state = 0
                        PreferenceStore.forContext(activity)
                            .setInt(0, "pi_icstr")
                        CoroutineScope(Y_2.b).launch(block = ShowRedPointToInsightCoroutine(activity))
                    }
                    return false
                }

                R.id.switchItem -> {
                    val activity = manager.activity
                    EventLogger.trackFastingTimePage(activity, Strings.decode("", ""))
                    item.setIcon(ThemeResources.getSwitchResId(activity, activity.themeType))
                    manager.switchTab(BottomTabType.SWITCH)
                    if (!FastingManager.getInstance(activity).isFasting()) {
                        EventLogger.trackBottomTabClick(activity, BottomTabType.SWITCH)
                    }
                    AppPreferences2.getInstance(activity).let {
                        // Dialog appears once: only if it was never shown and
                        // firstOpenAppVersionCode2 is below 5; e.g. a value of 3 with the flag
                        // false shows it, while 5 never does.
                        if (!it.isShowedTryDarkDialogProp && it.firstOpenAppVersionCode2 < 5L) {
                            SessionController().show(activity.supportFragmentManager)
                            // Marks the dialog as shown both in AppPreferences2 and in the
                            // persisted "pb_istdmd" flag so later taps skip it.
                            it.isShowedTryDarkDialogProp = true
                            PreferenceStore2.forContext(activity)
                                .setBoolean("pb_istdmd", true)
                        }
                    }
                    manager.refreshNavState()
                    return false
                }

                R.id.explore -> {
                    val activity = manager.activity
                    item.setIcon(
                        when (ThemeResources.getThemeIndex(activity.themeType)) {
                            0 -> R.drawable.dl_tab_explor_light
                            1 -> R.drawable.dl_tab_explor_dark
                            else -> throw NoWhenBranchMatchedException()
                        }
                    )
                    manager.switchTab(BottomTabType.EXPLORE)
                    if (!FastingManager.getInstance(activity).isFasting()) {
                        EventLogger.trackBottomTabClick(activity, BottomTabType.EXPLORE)
                    }
                    manager.refreshNavState()
                    // The explore red point is hidden only when WaterLearnTabsFragment.selectedTab
                    // is 1 and the dot is showing; otherwise it stays as is.
                    if (WaterLearnTabsFragment.selectedTab == 1 && manager.getExploreRedPointView().visibility == View.VISIBLE) {
                        manager.getExploreRedPointView().visibility = View.GONE
                    }
                    return false
                }

                R.id.rn -> {
                    // Icon here depends only on the theme type, without the activity argument the
                    // other theme lookups take.
                    item.setIcon(ThemeResources.getInfoResId(manager.activity.themeType))
                    manager.switchTab(BottomTabType.MEAL_CAL)
                    if (!FastingManager.getInstance(manager.activity).isFasting()) {
                        EventLogger.trackBottomTabClick(manager.activity, BottomTabType.MEAL_CAL)
                    }
                    manager.refreshNavState()
                    return false
                }
            }
            // Item ids not matched above are reported as consumed without switching tabs.
            return true
        }
        return false
    }

    override fun onMenuModeChange(menu: MenuBuilder) {
    }
}
