/*
 * Watches one goal input. After each change it may prepend a prefix when the text starts with a
 * certain character, then has the activity recompute its summary. While the text is changing it
 * cuts off anything beyond one character after a separator. Both handlers call setText on the
 * field they watch, which fires them again for the new text.
 */
package priritix.zero.fastingtracker.weightloss.page.galnevel

import android.text.Editable
import android.widget.EditText

import utils.SimpleTextWatcher

class GalneVelGoalTextWatcher(
    private val text: EditText,
    private val activity: GalneVelAdjustGoalActvitiy
) : SimpleTextWatcher() {
    override fun afterTextChanged(s: Editable?) {
        try {
            // Blank text skips the prefix check but still refreshes the summary.
            if (text.text.toString().trim() != "") {
                // Prepend a prefix when the value starts with the given character
                if (text.text.toString()
                        .trim()
                        .substring(0, 1) == Z.a_2.a("", "")
                ) {
                    val value = text.text.toString()
                        .trim()
                    text.setText(
                        Z.a_2.a("", "") + value
                    )
                    // The cursor is set to index 2, right after the added prefix and the first
                    // original character.
                    text.setSelection(2)
                }
            }
            activity.refreshSummary()
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure while rewriting or refreshing resets the field to a fixed text.
            text.setText(Z.a_2.a("", ""))
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        try {
            s?.let {
                // Keep at most one character after the separator
                if (s.toString().contains(Z.a_2.a("", ""))
                    && s.length - 1 - s.toString().indexOf(Z.a_2.a("", "")) > 1
                ) {
                    val newText = s.toString().subSequence(0, s.toString().indexOf(Z.a_2.a("", "")) + 2)
                    text.setText(newText)
                    text.setSelection(newText.length)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
