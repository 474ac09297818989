package priritix.zero.fastingtracker.weightloss.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window

/** A dialog that pops up over the main page; [isAnyShowing] tells whether one is up now. */
open class PopupDialog(context: Context) : Dialog(context) {

    override fun show() {
        super.show()
        showingCount++
    }

    override fun dismiss() {
        if (isShowing) {
            showingCount--
        }
        super.dismiss()
    }

    companion object {
        private var showingCount = 0

        /** The size of a pop-up whose event names none: it is as tall as its content. */
        const val DEFAULT_VALUE = 0

        /** A pop-up at the bottom of [activity]'s page, full width, [size] pixels tall but no taller than the page ([maxHeight]). */
        fun create(size: Int, maxHeight: Int, activity: Activity): PopupDialog {
            val dialog = PopupDialog(activity)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCanceledOnTouchOutside(true)
            val height = when {
                size <= DEFAULT_VALUE -> ViewGroup.LayoutParams.WRAP_CONTENT
                maxHeight > 0 -> minOf(size, maxHeight)
                else -> size
            }
            dialog.window?.run {
                setGravity(Gravity.BOTTOM)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height)
            }
            return dialog
        }

        @JvmStatic
        val isAnyShowing: Boolean
            get() = showingCount > 0
    }
}
