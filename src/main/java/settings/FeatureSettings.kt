package settings

import android.content.Context

/**
 * Which paid features the user has: the user is pro once the store has reported a purchase
 * ([data.PremiumManager.isPremium]); the billing stand-in reports none.
 */
class FeatureSettings private constructor(context: Context) {
    private val appContext: Context = context

    /** Whether the food-AI card may show (remote switch, kept under "ps_fae"). */
    fun isFoodAiEnabled(context: Context): Boolean =
        app.ui2.PreferenceStore2.getInstance(context).getBoolean("ps_fae", true)

    /** Whether the food-AI features are on. */
    fun isEnabled(): Boolean = isFoodAiEnabled(appContext)

    /** Whether the food-AI card is forced on (debug switch, kept under "ps_faf"). */
    fun isFoodAiForced(): Boolean = app.ui2.PreferenceStore2.getInstance(appContext).getBoolean("ps_faf", false)

    /** Whether the food-AI card has been shown once (kept under "ps_fas"). */
    var hasShownFoodAi: Boolean
        get() = app.ui2.PreferenceStore2.getInstance(appContext).getBoolean("ps_fas", false)
        set(value) = app.ui2.PreferenceStore2.getInstance(appContext).putBoolean("ps_fas", value)

    companion object {
        @Volatile
        private var instance: FeatureSettings? = null

        @JvmStatic
        fun getInstance(context: Context): FeatureSettings =
            instance ?: synchronized(this) {
                instance ?: FeatureSettings(context.applicationContext).also { instance = it }
            }

        @JvmStatic
        fun isPro(context: Context): Boolean = data.PremiumManager.isPremium(context)
    }
}
