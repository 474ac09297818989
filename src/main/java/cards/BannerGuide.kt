package cards

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment

/** The one-time hint at the premium banner of the fasting processing page. */
object BannerGuide {
    private const val PREFS = "app_settings"
    private const val KEY = "banner_guide_shown"

    /** The page shows and the hint was not shown before. */
    fun canShow(fragment: Fragment): Boolean {
        val context = fragment.activity ?: return false
        return fragment.isResumed && !context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY, false)
    }

    /** Scrolls the banner [anchor] into view once and marks the hint as shown. */
    fun show(context: Context, anchor: View) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY, true).apply()
        anchor.requestRectangleOnScreen(android.graphics.Rect(0, 0, anchor.width, anchor.height), false)
    }
}
