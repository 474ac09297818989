/*
 * Confirm dialog that inflates a title-less, cancelable layout and wires its close, retake and
 * confirm views to click listener objects, each built from this fragment and an integer code.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.base.BaseDialogFragment
import app.ui.callbacks.ActivityClickListener2
import app.ui.listeners.ClickListenerFive
import app.ui.listeners.ClickListenerFour
import priritix.zero.fastingtracker.weightloss.R

class ConfirmDialogFragment : BaseDialogFragment() {
    /**
     * Assigned from outside; holds the positive and negative callbacks declared in
     * ConfirmListener.
     */
    var listener: ConfirmListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With container as the parent, inflate attaches the layout when container is non-null and
        // then returns the container instead of the layout.
        val root = inflater.inflate(R.layout.dialog_confirm, container)
        // Must run before the dialog window receives its content, which is why it happens while
        // the view is being created.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        isCancelable = true
        if (root != null) {
            val cancelView = root.findViewById<View>(R.id._close)
            cancelView.setOnClickListener(ClickListenerFour(this, 1))
            val retakeView = root.findViewById<View>(R.id._retake)
            retakeView.setOnClickListener(ClickListenerFive(this, 1))
            val confirmView = root.findViewById<View>(R.id._confirm)
            confirmView.setOnClickListener(ActivityClickListener2(this, 5))
        }
        return root
    }

    interface ChoiceListener {
        fun onPrimary()
        fun onSecondary()
    }

    interface ConfirmListener {
        fun onPositive()
        fun onNegative()
    }
}
