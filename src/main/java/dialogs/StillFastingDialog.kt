package dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.model.ThemeType
import priritix.zero.fastingtracker.weightloss.R

/**
 * Asks after a long fast whether the user is still fasting: continue, or end the fast.
 * [askedBefore]: the question was asked before, so the dialog offers not to ask again.
 */
class StillFastingDialog : DialogFragment() {
    interface Listener {
        /** Not fasting any more: the fast ends. */
        fun onAction()

        /** Still fasting: the fast goes on; [checked] is the "don't ask again" box. */
        fun onChecked(checked: Boolean)

        fun onDismiss()
    }

    var title: String = ""
    var message: String = ""
    var themeType: ThemeType? = null
    var listener: Listener? = null
    var askedBefore = false

    fun showDialog(manager: FragmentManager) {
        show(manager, StillFastingDialog::class.java.simpleName)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dontAsk = CheckBox(requireContext())
        dontAsk.setText(R.string.checkbox_dont_show)
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.yes) { _, _ -> listener?.onChecked(dontAsk.isChecked) }
            .setNegativeButton(android.R.string.no) { _, _ -> listener?.onAction() }
        if (askedBefore) builder.setView(dontAsk)
        return builder.create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss()
    }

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
