/*
 * Builds a cancelable confirmation dialog from a fixed layout. The factory creates the instance,
 * inflates the content and wires each button either to a callback or to a plain dismiss. It then
 * fills the message and button texts from the constructor values. A window-insets hook moves the
 * top bar down by the larger of the system-bar and keyboard top insets.
 */
package app.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.BaseDialog
import priritix.zero.fastingtracker.weightloss.R
import androidx.core.graphics.Insets

class ConfirmDialog(
    context: Context,
    val title: String,
    val cancelText: String,
    val confirmText: String
) : BaseDialog(context, R.style.SplashDialog) {

    companion object Factory {
        fun create(
            context: Context,
            title: String,
            cancelText: String,
            confirmText: String
        ): ConfirmDialog {
            val dialog = ConfirmDialog(context, title, cancelText, confirmText)
            dialog.setCancelable(true)
            // The content view must be set before any findViewById call here; every lookup is
            // null-safe, so an ID the layout lacks just leaves that view unwired.
            dialog.setContentView(R.layout.dialog_confirm)
            dialog.findViewById<View>(R.id.tvDone)?.setOnClickListener {
                // Calls the confirm callback without dismissing, so closing the dialog is left to
                // the callback.
                dialog.onConfirm?.invoke(dialog)
            }
            dialog.findViewById<View>(R.id.cancelChoiceTextView)?.setOnClickListener {
                // Runs the cancel callback before dismiss, so the callback still sees a showing
                // dialog.
                dialog.onCancel?.invoke(dialog)
                dialog.dismiss()
            }
            dialog.findViewById<View>(R.id.tv_cancel)?.setOnClickListener {
                dialog.dismiss()
            }
            dialog.findViewById<TextView>(R.id.messageTextView)?.text = dialog.title
            dialog.findViewById<TextView>(R.id.tv_cancel)?.text = dialog.cancelText
            dialog.findViewById<TextView>(R.id.tv_confirm)?.apply {
                text = dialog.confirmText
                setOnClickListener {
                    dialog.dismiss()
                }
            }
            return dialog
        }
    }

    // 顶部 bar 的上边距取 systemBars 与 ime 两者 top 值中的较大值
    override fun onApplyWindowInsets(targetView: View, systemBars: Insets, ime: Insets) {
        // Example: a status-bar top of 24 px and a keyboard top of 0 give a margin of 24 px.
        val inset = maxOf(systemBars.top, ime.top)
        val topBar = targetView.findViewById<View>(R.id.topBarLinearLayout)
        val lp = topBar.layoutParams
        // The margin is changed only when the top bar's parent is a ConstraintLayout; for any
        // other parent the bar keeps its margin.
        if (lp is ConstraintLayout.LayoutParams) {
            lp.topMargin = inset
        }
    }

    /**
     * These callbacks are read only when a button is tapped, so a caller may assign them after
     * create returns; a null callback makes its button do nothing.
     */
    var onConfirm: ((ConfirmDialog) -> Unit)? = null
    var onCancel: ((ConfirmDialog) -> Unit)? = null

    /** Told the confirmation (ActivityClickListener kind 8). */
    var listener: ActionListener? = null

    /** Whether closing the dialog counts as a cancel (off once it was confirmed). */
    var notifyDismiss = true

    /** What a confirmation answers to when its confirm button is tapped. */
    interface ActionListener {
        fun onConfirm()
    }
}
