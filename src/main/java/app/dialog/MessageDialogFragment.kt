/*
 * Shows a cancelable dialog fragment with no title bar on a transparent window. It displays the
 * message field and closes on any of its three buttons. The message must be set before the view is
 * created, because it is copied into the text view only once, in onCreateView; it defaults to an
 * empty string.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatTextView
import app.galnevel.TextStyle
import app.base.BaseDialogFragment
import priritix.zero.fastingtracker.weightloss.R

class MessageDialogFragment : BaseDialogFragment() {

    var binding: TextStyle? = null
    var message: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.purchase_option, container)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        isCancelable = true
        view?.run {
            // None of these lookups is null-checked, so a layout missing any of the four IDs
            // throws a NullPointerException while the view is created.
            view.findViewById<AppCompatTextView>(R.id.messageTextView).apply {
                text = this@MessageDialogFragment.message
            }
            view.findViewById<View>(R.id.cancelChoiceTextView).setOnClickListener {
                dismiss()
            }
            view.findViewById<View>(R.id.tvCancel).setOnClickListener {
                dismiss()
            }
            view.findViewById<View>(R.id.tvRetry).setOnClickListener {
                dismiss()
            }
        }
        return view
    }
}
