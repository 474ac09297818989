package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.view.Gravity
import android.view.View

/** When the dialog shows, its window takes the screen width and the content's height, at the bottom. */
class DialogSizeShowListener(val view: View, val widthPixels: Int, val heightPixels: Int) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        val window = (dialog as? Dialog)?.window ?: return
        val height = view.layoutParams?.height ?: heightPixels
        window.setLayout(widthPixels, height)
        window.setGravity(Gravity.BOTTOM)
    }
}
