package app.repository

import android.content.DialogInterface
import android.app.Dialog
import app.ui2.PreferenceStore2

/** Notes, when the start guide closes, that it was seen. */
class StartGuideCallback : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        val context = (dialog as? Dialog)?.context ?: return
        PreferenceStore2.getInstance(context).putBoolean(KEY_SHOWN, true)
    }

    companion object {
        const val KEY_SHOWN = "pb_sgds"
    }
}
