/*
 * Builds a full-height confirmation sheet whose title, body text and body width depend on
 * useAltText. Factory.create sets the content view first, then fills and wires the views it finds,
 * so create is the way to get a working dialog. The dialog cancels itself as soon as its bottom
 * sheet starts settling or hides, and a touch outside does not dismiss it.
 */
package app.dialog

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import dispatch.ViewTaskRunnable
import app.listeners.ClickActionListener
import app.listeners.ClickHandler3
import app.listeners.DialogActionClickListener
import app.listeners.RootViewRunnable
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.base.BaseDialog
import androidx.core.graphics.Insets
import priritix.zero.fastingtracker.weightloss.R

/**
 * Confirmation sheet dialog
 */
class ConfirmSheetDialog(context: Context, val useAltText: Boolean, val listener: ActionListener) : BaseDialog(context) {

    /**
     * Insets go to the inner ll_root_2 view rather than the view passed in; then ViewTaskRunnable,
     * with this dialog and code 1, is posted on the passed view so it runs on a later turn of the
     * UI thread's message loop.
     */
    override fun applyInsets(view: View, systemBars: Insets, ime: Insets) {
        val root = view.findViewById<View>(R.id.ll_root_2)
        super.applyInsets(root, systemBars, ime)
        view.post(ViewTaskRunnable(this, 1))
    }

    override fun isFullHeight(): Boolean = true

    override fun shouldDismissOnTouchOutside(): Boolean = false

    /**
     * Constructs the confirmation sheet
     */
    object Factory {
        @JvmStatic
        fun create(context: Context, useAltText: Boolean, listener: ActionListener): ConfirmSheetDialog {
            val dialog = ConfirmSheetDialog(context, useAltText, listener)

            dialog.setCancelable(true)
            // Must come before the findViewById calls below, which search the content view and
            // return null without it; each lookup is null-safe, so a missing view is skipped.
            dialog.setContentView(R.layout.dialog_block_2)

            // Configure title
            dialog.findViewById<TextView>(R.id.v_block_title_2)?.let { titleView ->
                titleView.text = dialog.context.getString(
                    if (dialog.useAltText) R.string.block_popup_title_2 else R.string.reset_dialog_text2
                )
            }

            // Configure body text and its layout constraint
            dialog.findViewById<TextView>(R.id.v_block_content_2)?.let { contentView ->
                (contentView.layoutParams as ConstraintLayout.LayoutParams).matchConstraintPercentWidth =
                    if (dialog.useAltText) 0.76F else 0.64F
                contentView.text = dialog.context.getString(
                    if (dialog.useAltText) R.string.save_dialog_text2 else R.string.reset_dialog_text
                )
            }

            // Post a layout task on the root view
            dialog.findViewById<View>(R.id.ll_root_2)?.let { rootView ->
                rootView.post(RootViewRunnable(2, rootView, dialog))
            }

            // Bottom sheet setup
            dialog.delegate.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { sheetView ->
                BottomSheetBehavior.from(sheetView).addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // Cancel once the sheet starts settling or is hidden
                        if (newState == BottomSheetBehavior.STATE_SETTLING || newState == BottomSheetBehavior.STATE_HIDDEN) {
                            dialog.cancel()
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        // No-op
                    }
                })
            }

            // Button click handlers
            dialog.findViewById<View>(R.id.iv_block_close)?.setOnClickListener(ClickHandler3(dialog, 4))
            dialog.findViewById<View>(R.id.iv_skip_close)?.setOnClickListener(ClickActionListener(dialog, 6))
            dialog.findViewById<LinearLayout>(R.id.ll_block_cancel)?.setOnClickListener(DialogActionClickListener(dialog, 4))

            return dialog
        }
    }

    interface ActionListener {
        fun onConfirm()
    }
}
