package dialog

import android.app.Dialog
import android.content.Context
import app.galnevel.TypeChangeListener
import app.ui2.LayoutSettings

/** Lets the user pick the display mode of the meal tab; tells [listener] the picked one. */
class TypeSelectDialog(context: Context, val listener: TypeChangeListener) : Dialog(context) {

    fun select(mode: LayoutSettings.DisplayMode) {
        listener.onTypeChanged(mode)
        dismiss()
    }
}
