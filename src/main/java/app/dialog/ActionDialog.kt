/*
 * Shows a cancelable dialog from the dialog_action layout, built through Factory.create: the
 * cancel view only dismisses it, while the clear view calls the listener's onConfirm and then
 * dismisses.
 */
package app.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.base.BaseDialog
import priritix.zero.fastingtracker.weightloss.R

class ActionDialog(
    context: FragmentActivity,
    val listener: ActionListener
) : BaseDialog(context) {

    object Factory {
        fun create(context: FragmentActivity, listener: ActionListener): ActionDialog {
            // apply runs on the new dialog, so setContentView must come before the findViewById
            // lookups, or they find nothing and the safe calls skip wiring.
            return ActionDialog(context, listener).apply {
                setCancelable(true)
                setContentView(R.layout.dialog_action)

                // Cancel button
                findViewById<View>(R.id.button_cancel)
                    ?.setOnClickListener { dismiss() }

                // Confirm button
                findViewById<View>(R.id.button_clear)
                    ?.setOnClickListener {
                        // The listener runs before dismiss, while the dialog is still showing.
                        listener.onConfirm()
                        dismiss()
                    }
            }
        }
    }

    interface ActionListener {
        fun onConfirm()
        fun onCancel()
    }
}
