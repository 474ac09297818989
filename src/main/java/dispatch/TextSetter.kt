package dispatch

import android.widget.TextView

/**
 * A task posted to the debug language page's list when a language row is tapped
 * (app.fasting.handlers.ClickHandler2 kind 2): kind 1 marks the tapped row as the picked one.
 * No line says more of what it sets.
 */
class TextSetter(
    private val textView: TextView,
    private val kind: Int,
) : Runnable {
    override fun run() {
        if (kind == 1) {
            textView.isSelected = true
        }
    }
}
