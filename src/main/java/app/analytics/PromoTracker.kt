package app.analytics

import android.content.Context

/** Reports of the discount promotion banner. */
object PromoTracker {
    /** The promotion banner came into view. */
    @JvmStatic
    fun logPromoShow(context: Context) {
        AnalyticsLogger.logEvent(context, "promo", "show", true)
    }
}
