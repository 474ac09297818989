package analytics

import android.content.Context
import android.util.Log

/** Sends purchase events to the analytics log. */
class AnalyticsSender private constructor(val context: Context) {

    companion object {
        private const val TAG = "AnalyticsSender"

        @Volatile
        private var instance: AnalyticsSender? = null

        @JvmStatic
        fun getInstance(context: Context): AnalyticsSender =
            instance ?: synchronized(this) {
                instance ?: AnalyticsSender(context.applicationContext ?: context).also { instance = it }
            }

        /** Records a purchase of the named product at the given price in cents. */
        @JvmStatic
        fun logPurchase(context: Context, name: String, priceCents: Long) {
            Log.i(TAG, "purchase $name ${priceCents / 100.0}")
        }
    }
}
