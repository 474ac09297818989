package dialogs

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import app.ui.callbacks.ClickDispatcher

/** A notice: a message the user closes with a tap; [onClosed] runs after it closed. */
class NoticeDialog(context: Context, message: CharSequence, val onClosed: () -> Unit) : Dialog(context) {

    init {
        val text = TextView(context)
        text.text = message
        text.setPadding(48, 48, 48, 48)
        text.setOnClickListener(ClickDispatcher(this, 12))
        setContentView(text)
    }

    fun dismissDialog() {
        dismiss()
    }
}
