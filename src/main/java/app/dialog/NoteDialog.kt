/*
 * A DialogFragment that builds a multi-line text field and a send button in code. Send trims the
 * text and, if anything is left, hands it to the Callback set through setCallback, then closes.
 * Any dismissal runs the dismiss callback after the base class's own handling. Both callbacks live
 * only in fields, so they are not kept when the fragment is recreated.
 */
package app.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import app.base.BaseDialogFragment
import priritix.zero.fastingtracker.weightloss.R

/** Asks the user to write what went wrong and hands the text to its [Callback]. */
class NoteDialog : BaseDialogFragment() {
    private var callback: Callback? = null
    private var dismissCallback: (() -> Unit)? = null

    /** Told the note's text by the first commit's app.fasting.widget.InsightClickListener (its kind 1, a save button). */
    var onSaveListener: OnSaveListener? = null

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    fun setDismissCallback(callback: () -> Unit) {
        dismissCallback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val input = AppCompatEditText(context).apply {
            // The fixed id lets the framework save and restore the typed text when the view is
            // recreated.
            id = R.id.et_content
            setHint(R.string.note_dialog_hint)
            minLines = 3
        }
        val send = Button(context).apply {
            setText(R.string.note_dialog_send)
            setOnClickListener {
                // Trimming first makes a note of only spaces count as empty. The tap then does
                // nothing and the dialog stays open.
                val text = input.text.toString().trim()
                if (text.isNotEmpty()) {
                    // With no callback set, the dialog still closes and the text is dropped.
                    callback?.onFeedbackSent(text)
                    dismiss()
                }
            }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(input, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(send, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every dismissal. This covers the send button's dismiss as well as a cancel by
        // back press or an outside touch.
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }

    interface Callback {
        fun onFeedbackSent(msg: String)
    }

    /**
     * A fun interface, so callers can pass a lambda.
     */
    fun interface OnSaveListener {
        fun onSave(text: String)
    }
}
