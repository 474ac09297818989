package app.listeners

import android.view.View
import app.dialog.ConfirmSheetDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** Posted on a sheet's root view: once laid out, the sheet opens fully so all of the root shows. */
class RootViewRunnable(val kind: Int, val rootView: View, val dialog: ConfirmSheetDialog) : Runnable {
    override fun run() {
        dialog.behavior.peekHeight = rootView.height
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
