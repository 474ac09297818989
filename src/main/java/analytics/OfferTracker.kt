package analytics

import android.content.Context
import app.analytics.AnalyticsLogger

/** Events of an offer (bought or closed), by the offer's key. Gap of the first commit, written from its caller (ChristmasDiscountDialogActivity). */
class OfferTracker private constructor(private val context: Context) {
    fun onOfferPurchased(offerKey: String, restored: Boolean) {
        AnalyticsLogger.logEvent(context, "offer_purchased", if (restored) "${offerKey}_restored" else offerKey, true)
    }

    fun onOfferClosed(offerKey: String) {
        AnalyticsLogger.logEvent(context, "offer_closed", offerKey, true)
    }

    companion object {
        @Volatile
        private var instance: OfferTracker? = null

        @JvmStatic
        fun getInstance(context: Context): OfferTracker =
            instance ?: synchronized(this) {
                instance ?: OfferTracker(context.applicationContext).also { instance = it }
            }
    }
}
