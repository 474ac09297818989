/*
 * Watches the weight field and hides the fragment's warning once the typed value becomes
 * plausible; it never shows the warning.
 */
package app.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.ui2.formatTwoDecimals

class WeightTextWatcher(val fragment: WeightEntryFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        try {
            // Parsing runs only while the warning is visible, so ordinary typing costs nothing.
            if (fragment.warningText.getVisibility() == View.VISIBLE) {
                val number = fragment.parseWeight(s.toString())
                if (number != null) {
                    var value: Float = number
                    try {
                        value = formatTwoDecimals(value).toFloat()
                    } catch (e: Exception) {
                        // keep the unrounded value
                    }
                    // Both bounds are exclusive and in rounded kilograms: 200 typed in pounds
                    // gives 90.72 and hides the warning, while 10 pounds gives 4.54 and keeps it.
                    if (value > 15f && value < 600f) {
                        fragment.warningText.visibility = View.GONE
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
