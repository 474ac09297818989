package outlines

import android.widget.TextView

/** Builds hidden text (two pieces joined, then [value]) in [builder] and shows it in [view]. */
object TextOutline {
    @JvmStatic
    fun appendAndSet(first: String, second: String, builder: StringBuilder, value: CharSequence, view: TextView) {
        builder.append(first).append(second).append(value)
        view.text = builder.toString()
    }
}
