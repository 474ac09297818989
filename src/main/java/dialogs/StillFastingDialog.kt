package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.model.ThemeType

/**
 * Asks after a long fast whether the user is still fasting: continue, or end the fast.
 * [askedBefore]: the question was asked before (the answer is kept either way).
 */
class StillFastingDialog : DialogFragment() {
    interface Listener {
        /** Still fasting: the fast goes on. */
        fun onContinue()

        /** Not fasting any more: the fast ends. */
        fun onEnd()
    }

    var title: String = ""
    var message: String = ""
    var themeType: ThemeType? = null
    var listener: Listener? = null
    var askedBefore = false

    fun showDialog(manager: FragmentManager) {
        show(manager, StillFastingDialog::class.java.simpleName)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.yes) { _, _ -> listener?.onContinue() }
            .setNegativeButton(android.R.string.no) { _, _ -> listener?.onEnd() }
            .create()

    companion object {
        fun newInstance(title: String, message: String, themeType: ThemeType?, listener: Listener, askedBefore: Boolean): StillFastingDialog {
            val dialog = StillFastingDialog()
            dialog.title = title
            dialog.message = message
            dialog.themeType = themeType
            dialog.listener = listener
            dialog.askedBefore = askedBefore
            return dialog
        }
    }
}
