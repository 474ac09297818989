package app.premium.ui

import android.content.Context
import app.analytics.AnalyticsLogger

/**
 * Reports the taps on premium offer cards (the card's event name).
 * Gap of the first commit, written from its caller (ClickHandler2 kind 8, IapCardPresenter.trackerLazy).
 */
class PremiumTracker(private val context: Context) {
    fun trackEvent(eventName: String) {
        AnalyticsLogger.logEvent(context, "iap_card_click", eventName, false)
    }
}
