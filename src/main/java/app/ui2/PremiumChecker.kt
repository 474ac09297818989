package app.ui2

import android.content.Context

/** Whether the premium welcome page may open (the Me tab's premium card, for a subscriber): ob.LayoutDirectionHelper's check. */
object PremiumChecker {
    @JvmStatic
    fun canShow(context: Context): Boolean = ob.LayoutDirectionHelper.shouldShowPremiumed(context)
}
