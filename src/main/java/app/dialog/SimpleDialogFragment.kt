/*
 * Two-button dialog whose close icon and first button both just dismiss it; no result is reported
 * and the second button gets no listener here.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.base.BaseDialogFragment
import priritix.zero.fastingtracker.weightloss.R

/**
 * Simple dialog with two-button action
 */
class SimpleDialogFragment : BaseDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout supplies all text; nothing is set from code.
        val view = inflater.inflate(
            R.layout.dialog_two_btn_2,
            container
        )

        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back press also dismisses, the same as both taps.
        isCancelable = true

        view?.apply {
            findViewById<View>(R.id.iv_skip_close).setOnClickListener {
                dismiss()
            }
            findViewById<View>(R.id.tv_one).setOnClickListener {
                dismiss()
            }
        }

        return view
    }
}
