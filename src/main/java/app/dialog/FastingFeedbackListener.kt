package app.dialog

import android.content.Context
import android.widget.EditText
import androidx.appcompat.app.AlertDialog

/** The report dialog of the profile sheet: the typed reason goes to the sheet's listener. */
object FastingFeedbackListener {
    @JvmStatic
    fun createDialog(
        context: Context,
        title: String,
        userId: String,
        listener: ProfileBottomSheet.OnItemClickListener?
    ): AlertDialog {
        val input = EditText(context)
        input.hint = userId
        return AlertDialog.Builder(context)
            .setTitle(title)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ -> listener?.onReport(input.text.toString()) }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }
}
