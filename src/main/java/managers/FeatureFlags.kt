package managers

import android.content.Context
import app.ui2.PreferenceStore2

/** Switches of the daily page's features, kept in the app's preferences. */
object FeatureFlags {
    private const val KEY_PLAN_CARD = "ps_pce"
    private const val KEY_LONG_TERM_PURCHASED = "ps_ltp"

    /** Whether the daily page shows the plan card (on unless switched off). */
    @JvmStatic
    fun isPlanCardEnabled(context: Context): Boolean =
        PreferenceStore2.getInstance(context).getBoolean(KEY_PLAN_CARD, true)

    /** Whether the long-term subscription was bought (the purchase flow records it; unpaid until then). */
    @JvmStatic
    fun isLongTermPurchased(context: Context): Boolean =
        PreferenceStore2.getInstance(context).getBoolean(KEY_LONG_TERM_PURCHASED, false)
}
