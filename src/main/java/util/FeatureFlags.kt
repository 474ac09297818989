package util

import android.content.Context
import app.ui2.PreferenceStore2

/**
 * The discount dialog's new look: its own digits for the discount and the thanks page after the offer's button.
 * Gap of the first commit, written from its caller (ChristmasDiscountDialogActivity): a switch kept in the app's
 * preferences, off unless set.
 */
object FeatureFlags {
    private const val KEY_DISCOUNT_NEW_STYLE = "discount_new_style"

    @JvmStatic
    fun isEnabled(context: Context): Boolean =
        PreferenceStore2.getInstance(context).getBoolean(KEY_DISCOUNT_NEW_STYLE, false)
}
