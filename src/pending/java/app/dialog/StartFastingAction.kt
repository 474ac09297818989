/*
 * A function object that, given a plan type and ID, moves the app into the start-fasting guide. It
 * sets the guide state on whichever helper the settings choose, logs events and disables every
 * navigation menu item. It then applies the guide state to the preferences and marks the guide
 * source. Last, it starts the guide activity for that plan with the final flag set to true. The
 * activity is taken from the wrapped object.
 */
package app.dialog

import app.analytics.AnalyticsLogger2
import app.analytics.EventTracker
import app.analytics.GuideEvents
import app.analytics.GuideTracker
import app.repository.AppPrefs
import app.repository.AppSettings
import app.text.Strings
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import priritix.zero.fastingtracker.weightloss.dialog.DebugFlags
import priritix.zero.fastingtracker.weightloss.page.start.XGuideStartFastingActivity
import guide.StartFastingGuideHelper
import guide.YGuideStartFastingHelper

class StartFastingAction(
    val dialog: DebugFlags
) : ((FastingPlanType, Long) -> Unit) {

    override fun invoke(
        planType: FastingPlanType,
        planId: Long
    ) {
        val activity = dialog.activity

        // Only the helper chosen by the setting gets state 2; the other keeps its current state.
        if (AppSettings.useStartFastingGuide(activity)) {
            StartFastingGuideHelper.guideState = 2
        } else {
            YGuideStartFastingHelper.guideState = 2
        }

        GuideEvents.EventLogger.logOnce(activity, Strings.decode("", ""))

        // 禁用导航菜单中的所有项
        val navView = activity.getNavigationBinding().navigationView
        val menu = navView.menu
        // Every menu item is disabled, whatever the menu size; an empty menu skips the loop.
        for (i in 0 until menu.size()) {
            menu.getItem(i).isEnabled = false
        }

        AppPrefs.getInstance(activity).applyGuideState(activity, false)

        AnalyticsLogger2.EventLogger.logEvent(activity, Strings.decode("", ""))

        EventTracker.track(activity, Strings.decode("", ""))

        GuideTracker.getInstance(activity).setGuideSourceSecond()

        // 启动引导开始断食页
        XGuideStartFastingActivity.start(activity, planType, planId, true)

        val binding = activity.getRootLayout()
        binding.post {
        }
    }
}
