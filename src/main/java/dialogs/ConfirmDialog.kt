package dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.ui.callbacks.ClickDispatcher

/** Asks the user to confirm: a title, a message, and a confirm button that calls [listener]. */
class ConfirmDialog : DialogFragment() {

    /** What the confirm button does. */
    interface Listener {
        fun onConfirm()

        /** The dialog went away (by either button or outside). */
        fun onDismiss() {}
    }

    var listener: Listener? = null

    /** Title, text and theme when set directly (without [newInstance]'s arguments). */
    var title: String = ""
    var content: String = ""
    var style: Int = 0

    fun setClickListener(listener: Listener) {
        this.listener = listener
    }

    fun showDialog(manager: FragmentManager) {
        show(manager, TAG)
    }

    /** Shows the dialog unless the host already saved its state. */
    fun showSafely(manager: FragmentManager) {
        if (!manager.isStateSaved) show(manager, TAG)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A rebuilt dialog has lost its listener: it closes, and the page asks anew.
        if (savedInstanceState != null && listener == null) dismissAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = arguments
        val builder = if (style != 0) AlertDialog.Builder(requireContext(), style) else AlertDialog.Builder(requireContext())
        return builder
            .setTitle(args?.getString(ARG_TITLE) ?: title)
            .setMessage(args?.getString(ARG_CONTENT) ?: content)
            .setPositiveButton(android.R.string.ok) { _, _ -> ClickDispatcher(this, 11).onClick(null) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> dismiss() }
            .create()
    }

    companion object {
        private const val TAG = "confirm_dialog"
        private const val ARG_TITLE = "title"
        private const val ARG_CONTENT = "content"
        private const val ARG_TYPE = "type"

        /** A dialog with [title] and [content]; [type] tells the places that use it apart. */
        @JvmStatic
        fun newInstance(title: String, content: String, type: Int): ConfirmDialog {
            val dialog = ConfirmDialog()
            dialog.arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putString(ARG_CONTENT, content)
                putInt(ARG_TYPE, type)
            }
            return dialog
        }
    }
}
