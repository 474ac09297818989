package app.listeners

import android.content.DialogInterface

/** The guide's start-time picker closed; it holds no state of the page, so nothing is left to clear. */
class PickerDismissListener : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {}
}
