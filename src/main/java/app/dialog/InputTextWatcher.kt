package app.dialog

import android.text.Editable
import android.text.TextWatcher

/** Follows the text typed into an [InputDialog]: marks it changed and enables confirm once it holds text. */
class InputTextWatcher(val dialog: InputDialog) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString() ?: ""
        dialog.inputChanged = text != dialog.initialContent
        dialog.lastLength = text.length
        dialog.valid = text.isNotBlank()
        dialog.confirmBtn?.isEnabled = dialog.valid
    }
}
