package priritix.zero.fastingtracker.weightloss.dialog

import android.app.Dialog
import android.content.Context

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

        @JvmStatic
        val isAnyShowing: Boolean
            get() = showingCount > 0
    }
}
