package analytics

import android.content.Context
import app.analytics.AnalyticsLogger

/** Conversion events of the discount offers. Gap of the first commit, written from its caller (ChristmasDiscountDialogActivity). */
object ConversionTracker {
    @JvmStatic
    fun trackPurchase(context: Context, event: String) {
        AnalyticsLogger.logEvent(context, "conversion_purchase", event, true)
    }

    @JvmStatic
    fun trackConversion(context: Context, event: String) {
        AnalyticsLogger.logEvent(context, "conversion", event, true)
    }
}
