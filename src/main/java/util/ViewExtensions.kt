package util

import android.view.View

/** Shows and hides views. Gap of the first commit, written from its caller (ChristmasDiscountDialogActivity). */
object ViewExtensions {
    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }
}
