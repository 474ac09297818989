package settings

import android.content.Context

/**
 * Which paid features the user has. Purchases are not available in this build (the billing
 * stand-in answers unpaid), so the user is never pro.
 */
class FeatureSettings private constructor(context: Context) {

    companion object {
        @Volatile
        private var instance: FeatureSettings? = null

        @JvmStatic
        fun getInstance(context: Context): FeatureSettings =
            instance ?: synchronized(this) {
                instance ?: FeatureSettings(context.applicationContext).also { instance = it }
            }

        @JvmStatic
        fun isPro(context: Context): Boolean = false
    }
}
