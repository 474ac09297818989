/*
 * Dialog with no background dimming that closes only through its three buttons, each of which just
 * dismisses it. Back press and outside touch are disabled, and onStart sets the window's dim
 * amount to zero.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.base.BaseDialogFragment
import priritix.zero.fastingtracker.weightloss.R

class TransparentDialogFragment : BaseDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Set before inflating; isCancelable false below also stops back press and outside touch
        // from closing it.
        cancelEnabled = false
        val view = inflater.inflate(
            R.layout.dialog_transparent_layout,
            container
        )

        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        isCancelable = false

        view?.apply {
            findViewById<View>(R.id.iv_skip_close).setOnClickListener {

                dismiss()
            }
            findViewById<View>(R.id.tv_sure).setOnClickListener {
                dismiss()
            }
            findViewById<View>(R.id.tv_system_setting).setOnClickListener {
                dismiss()
            }
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        // The dialog's window exists by onStart, so its attributes can change here; window!!
        // throws when there is none, and the catch logs it and leaves the dim unchanged.
        try {
            val dialog = this.dialog
            if (dialog != null) {
                val window = dialog.window
                val params = window!!.attributes
                // 取消背景变暗
                params.dimAmount = 0f
                window.attributes =
                    params // 将最终的属性值赋值给attributes属性，使之生效
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
