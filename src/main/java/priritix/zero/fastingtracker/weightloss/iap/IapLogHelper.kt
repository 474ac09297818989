package priritix.zero.fastingtracker.weightloss.iap

import app.analytics.AnalyticsLogger

/** Logs what the user does on the premium page, under the page's origin and extra info. */
class IapLogHelper(val activity: PremiumActivity) {
    var origin: PremiumActivity.Origin = PremiumActivity.Origin.ORIGIN_OTHER
    var otherInfo: String = ""

    fun log(action: String) {
        AnalyticsLogger.logEvent(activity, "iap_" + origin.value, action + "_" + otherInfo, true)
    }
}
