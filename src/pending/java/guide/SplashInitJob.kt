/*
 * Start-up step of the splash page. It gives the fasting plan index a default when none is stored,
 * then initializes the fasting log repository and routes onward from the splash, passing
 * forceRefresh along.
 */
package guide

import appdata.AppContainer
import app.repository.AppStartupManager
import priritix.zero.fastingtracker.weightloss.page.start.SplashActivity
import model.FastingPlan
import download.StartupHelper
import tracking.PreferenceStore

class SplashInitJob(@JvmField val activity: SplashActivity, @JvmField val forceRefresh: Boolean) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() {
        val appContainer = AppContainer.AppSettingsFactory[activity]
        // A negative index means no plan is stored yet. A CUSTOM plan gets 1 and any other plan
        // gets 0, and the same value is saved to PreferenceStore.
        if (appContainer.planIndex < 0) {
            val fastingPlanName = appContainer.planType()
            if (fastingPlanName == FastingPlan.CUSTOM) {
                appContainer.planIndex = 1
                PreferenceStore.factory[appContainer.applicationContext].save(1, "")
            } else {
                appContainer.planIndex = 0
                PreferenceStore.factory[appContainer.applicationContext].save(0, "")
            }
        }
        AppStartupManager.FastingLogRepositoryProvider.initialize(activity)
        StartupHelper.routeFromSplash(activity, forceRefresh)
    }
}
