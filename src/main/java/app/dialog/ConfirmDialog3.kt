package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.click.handlers.ClickDispatcher

/**
 * Asks the user to confirm (title, text); its confirm button runs ClickDispatcher kind 6, which
 * reports [selectedValue], closes the dialog and calls [onConfirm] (by default [clickListener]).
 * Gap of the first commit, written from its callers (ClickDispatcher, ScreenAction).
 */
class ConfirmDialog3 : DialogFragment() {

    /** What the confirm button does, set by the opener. */
    var clickListener: (() -> Any?)? = null

    /** The value the dialog confirms, reported with the confirm event. */
    var selectedValue: Int = 0

    var onConfirm: () -> Unit = { clickListener?.invoke() }

    fun showDialog(manager: FragmentManager) {
        if (!manager.isStateSaved) show(manager, TAG)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = arguments
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(args?.getString(ARG_TITLE).orEmpty())
            .setMessage(args?.getString(ARG_CONTENT).orEmpty())
            .setPositiveButton(android.R.string.ok, null)
            .setNegativeButton(android.R.string.cancel) { _, _ -> dismiss() }
            .create()
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(ClickDispatcher(this, 6))
        }
        return dialog
    }

    companion object {
        private const val TAG = "confirm_dialog3"
        private const val ARG_TITLE = "title"
        private const val ARG_CONTENT = "content"

        @JvmStatic
        fun newInstance(title: String = "", content: String = ""): ConfirmDialog3 =
            ConfirmDialog3().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_CONTENT, content)
                }
            }
    }
}
