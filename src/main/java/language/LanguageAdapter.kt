package language

import android.app.Activity
import android.text.TextUtils
import android.view.View
import java.util.Locale

/** Lays a page out right-to-left when the device language is written that way. */
object LanguageAdapter {

    @JvmStatic
    fun apply(activity: Activity) {
        val rtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
        activity.window.decorView.layoutDirection = if (rtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
    }
}
