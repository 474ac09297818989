package data

import android.content.Context
import app.ui2.PreferenceStore2

/**
 * How a discount dialog lays out its prices. Gap of the first commit, written from its caller
 * (ChristmasDiscountDialogActivity): the alternative layout (the year's price in the headline) is a switch kept
 * in the app's preferences, off unless set.
 */
object PriceDisplayConfig {
    private const val KEY_ALTERNATIVE_LAYOUT = "price_display_alternative"

    @JvmStatic
    fun isAlternativeLayout(context: Context): Boolean =
        PreferenceStore2.getInstance(context).getBoolean(KEY_ALTERNATIVE_LAYOUT, false)
}
