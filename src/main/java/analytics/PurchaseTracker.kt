package analytics

import android.content.Context
import app.analytics.AnalyticsLogger

/** Purchase events of the discount dialogs. Gap of the first commit, written from its caller (ChristmasDiscountDialogActivity). */
object PurchaseTracker {
    @JvmStatic
    fun trackDialogEvent(context: Context, event: String) {
        AnalyticsLogger.logEvent(context, "purchase_dialog", event, true)
    }

    @JvmStatic
    fun trackPurchase(context: Context, event: String) {
        AnalyticsLogger.logEvent(context, "purchase", event, true)
    }

    @JvmStatic
    fun trackResult(context: Context, event: String, toRemote: Boolean) {
        AnalyticsLogger.logEvent(context, "purchase_result", event, toRemote)
    }

    @JvmStatic
    fun trackEvent(context: Context, event: String) {
        AnalyticsLogger.logEvent(context, "purchase_event", event, true)
    }

    @JvmStatic
    fun trackParams(context: Context, event: String, value: String, toRemote: Boolean) {
        AnalyticsLogger.logEvent(context, "purchase_params", event + value, toRemote)
    }

    @JvmStatic
    fun trackExtra(context: Context, event: String, value: String, toRemote: Boolean) {
        AnalyticsLogger.logEvent(context, "purchase_extra", event + value, toRemote)
    }

    /** The offer was taken (its button). */
    @JvmStatic
    fun trackPositive(context: Context) {
        AnalyticsLogger.logEvent(context, "purchase_dialog", "positive", true)
    }

    /** The offer was left (close, back, a tap beside it). */
    @JvmStatic
    fun trackNegative(context: Context) {
        AnalyticsLogger.logEvent(context, "purchase_dialog", "negative", true)
    }
}
