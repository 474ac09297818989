package app.dialog

import app.base.BaseDialogFragment

/** A dialog of text with one button; the button closes it. */
class TextDialogFragment : BaseDialogFragment() {
    fun onButtonClick() {
        dismiss()
    }
}
