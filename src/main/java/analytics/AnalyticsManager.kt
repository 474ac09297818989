package analytics

import android.content.Context

/**
 * The analytics' hold on the application's context. Gap of the first commit, written from its caller
 * (ChristmasDiscountDialogActivity logs a bought discount with the application's context).
 */
class AnalyticsManager private constructor(val applicationContext: Context) {
    companion object {
        @Volatile
        private var instance: AnalyticsManager? = null

        @JvmStatic
        fun getInstance(context: Context): AnalyticsManager =
            instance ?: synchronized(this) {
                instance ?: AnalyticsManager(context.applicationContext).also { instance = it }
            }
    }
}
