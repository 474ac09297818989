package app.dialog

import android.text.Editable
import android.text.TextWatcher

/**
 * Keeps the number typed into an [InputDialog] to one decimal place, and enables confirm while the
 * text reads as a number.
 */
class DecimalTextWatcher(val dialog: InputDialog) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        if (s == null) return
        val dot = s.indexOf('.')
        if (dot >= 0 && s.length - dot - 1 > MAX_DECIMALS) {
            s.delete(dot + 1 + MAX_DECIMALS, s.length)
            return
        }
        val text = s.toString()
        dialog.inputChanged = text != dialog.initialContent
        dialog.lastLength = text.length
        dialog.valid = text.toDoubleOrNull() != null
        dialog.confirmBtn?.isEnabled = dialog.valid
    }

    private companion object {
        const val MAX_DECIMALS = 1
    }
}
