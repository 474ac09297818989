package app.fasting.widget

import android.content.res.Resources

/** Sizes of the widgets' drawing, in the device's pixels. */
object WidgetDimens {
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
