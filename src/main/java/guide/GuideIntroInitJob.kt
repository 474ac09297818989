/*
 * Runs on the intro guide page: sets the reminder mode to 0 and marks the water-settings red point
 * to be shown, both through preference singletons.
 */
package guide

import app.repository.AppPreferences2 as AppPreferences
import priritix.zero.fastingtracker.weightloss.page.start.GuideIntroActivity
import lanredor.dao.LanreDorPrefs.INSTANCE as LanreDorPrefs

class GuideIntroInitJob(@JvmField val activity: GuideIntroActivity) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() {
        val guideActivity = activity
        LanreDorPrefs.setReminderMode(0)
        AppPreferences.getInstance(guideActivity).setShowWaterSettingRedPoint(guideActivity, true)
    }
}
