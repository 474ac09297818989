package app.dialog

import android.app.Dialog
import android.content.Context
import android.widget.PopupWindow

/** The food-log dialog; [popupWindow] is its meal-type popup while it shows. */
open class ActivityHolder(context: Context) : Dialog(context) {
    var popupWindow: PopupWindow? = null
}
