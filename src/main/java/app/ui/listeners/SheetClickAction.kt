package app.ui.listeners

import android.view.View
import app.dialog.ActionSheetDialog
import app.ui2.AppLaunchState

/**
 * A sheet's row; [kind] 4: the reminder help sheet's troubleshooting row, which opens the system page where
 * the app's notifications are allowed. Gap of the first commit, written from its caller (`app/dialog/ActionSheetDialog`).
 */
class SheetClickAction(private val target: Any, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            4 -> AppLaunchState.requestPermission((target as ActionSheetDialog).activity)
        }
    }
}
