package priritix.zero.fastingtracker.weightloss.page.daily

import priritix.zero.fastingtracker.weightloss.sync.fit.FitClient

/**
 * Gap of the first commit, written from its reader (DailyWeightActivity's import button): the end of the Fit
 * sign-in; once connected, the page refreshes.
 */
class FitCallback(private val activity: DailyWeightActivity) : FitClient.Callback {
    override fun onSignIn(connected: Boolean) {
        if (connected) {
            activity.refreshUi()
        }
    }
}
