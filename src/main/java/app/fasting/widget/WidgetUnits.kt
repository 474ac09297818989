package app.fasting.widget

import android.content.res.Resources

/** Sizes of the widget drawings. */
object WidgetUnits {
    /** [value] dp in pixels of the screen. */
    @JvmStatic
    fun dp(value: Int): Int = (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
