package text

import android.widget.TextView

/** Text set from hidden-string pieces. */
object TextViews {
    /** Sets [view]'s text to the pieces joined, then [value], built in [builder]. */
    @JvmStatic
    fun setJoinedText(first: String, second: String, builder: StringBuilder, value: String, view: TextView) {
        builder.append(first).append(second).append(value)
        view.text = builder
    }
}
