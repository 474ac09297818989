package style

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView
import app.model.ThemeType

/** Text looks of the guide pages. */
object TextStyler {

    /** A highlighted label: bold. */
    @JvmStatic
    fun applyStyle(textView: TextView) {
        textView.setTypeface(textView.typeface, Typeface.BOLD)
    }

    /** The text of a selected answer: bold, white on the dark theme and near-black on the light one. */
    @JvmStatic
    fun applySelectedStyle(themeType: ThemeType, resources: Resources, textView: TextView) {
        textView.setTextColor(if (themeType == ThemeType.DARK) Color.WHITE else Color.parseColor("#FF222222"))
        textView.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD))
    }
}
