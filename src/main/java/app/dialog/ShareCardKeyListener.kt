package app.dialog

import android.content.DialogInterface
import android.view.KeyEvent

/** The share card dialog's back key: closes the dialog. */
class ShareCardKeyListener(private val fragment: ShareCardDialogFragment) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK || event?.action != KeyEvent.ACTION_UP) return keyCode == KeyEvent.KEYCODE_BACK
        if (fragment.isAdded) fragment.dismissAllowingStateLoss()
        return true
    }
}
