package analytics

import android.content.Context
import app.analytics.AnalyticsLogger
import discount.DiscountType

/** Events of the discount dialogs. Gap of the first commit, written from its caller (ChristmasDiscountDialogActivity). */
object DialogTracker {
    @JvmStatic
    fun track(context: Context, event: String) {
        AnalyticsLogger.logEvent(context, "discount_dialog", event, true)
    }

    /** The discount kind's name in the events. */
    @JvmStatic
    fun typeName(type: DiscountType): String = type.name.lowercase()
}
