/*
 * Shows a cancelable dialog fragment with no title bar and three buttons. Each button reports its
 * own index to resultHandler and then closes the dialog. The window behind it is dimmed to 0.7
 * whenever the fragment resumes.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatTextView
import app.base.BaseDialogFragment
import priritix.zero.fastingtracker.weightloss.R

class OptionDialogFragment : BaseDialogFragment() {
    /**
     * Optional: while it is null, each button only dismisses.
     */
    @JvmField var resultHandler: ProgressDialogHolder? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_options, container)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        isCancelable = true
        view?.run {
            val titleView: AppCompatTextView = findViewById(R.id.messageTextView)
            view.findViewById<View>(R.id.cancelChoiceTextView).setOnClickListener {
                // The index is 0 for this view, 1 for tvCancel and 2 for tvRetry; the handler is
                // called before dismiss.
                resultHandler?.onOptionClick(0)
                dismiss()
            }
            view.findViewById<View>(R.id.tvCancel).setOnClickListener {
                resultHandler?.onOptionClick(1)
                dismiss()
            }
            view.findViewById<View>(R.id.tvRetry).setOnClickListener {
                resultHandler?.onOptionClick(2)
                dismiss()
            }
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        // Set in onResume, by which time the dialog's window exists.
        dialog?.window?.setDimAmount(0.7f)
    }
}
