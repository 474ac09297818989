/*
 * Dialog fragment showing dialog_confirm with two clickable views: the ignore view only dismisses,
 * and the scheduleRl view calls the optional Callback's onConfirm before dismissing. A separate
 * no-argument callback runs on every dismissal, so it also fires after a confirm. Both callbacks
 * are plain fields set by the caller; when unset, the safe calls skip them.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.base.BaseDialogFragment
import priritix.zero.fastingtracker.weightloss.R

class ConfirmFragment : BaseDialogFragment() {

    /**
     * Null means a confirm click just dismisses; setCallback and direct assignment both write this
     * field.
     */
    var listener: Callback? = null

    private var dismissCallback: (() -> Unit)? = null

    fun setCallback(callback: Callback) {
        listener = callback
    }

    fun setDismissCallback(callback: () -> Unit) {
        dismissCallback = callback
    }

    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the superclass dismissal, on every dismiss path, including the ignore and
        // confirm clicks.
        dismissCallback?.invoke()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.dialog_confirm, container)

        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        isCancelable = true

        // root is the inflated dialog_confirm view; both button lookups are non-null calls, so the
        // layout must contain both ids.
        root?.apply {
            // Negative button
            findViewById<View>(R.id.button_ignore).setOnClickListener {
                dismiss()
            }

            // Positive button
            findViewById<View>(R.id.scheduleRl).setOnClickListener {
                listener?.onConfirm()
                dismiss()
            }
        }

        return root
    }

    interface Callback {
        fun onConfirm()
    }

}
