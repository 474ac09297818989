/*
 * Text dialog with close, confirm and settings taps, reporting to an optional listener: close and
 * confirm both call onClose, settings calls onOpenSettings, and each tap then dismisses. It uses
 * the text action layout and declares its own listener interface.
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

class TextActionDialogFragment : BaseDialogFragment(){

    /**
     * Read only when the view is built; set it before showing, since later changes do not reach
     * the text view.
     */
    var content = ""

    var listener: ActionListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_text_action_layout, container)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        isCancelable = true
        view?.apply {
            val tv = findViewById<AppCompatTextView>(R.id.tv_content)
            tv.text = content

            findViewById<View>(R.id.iv_skip_close).setOnClickListener {
                listener?.onClose()
                dismiss()
            }
            findViewById<View>(R.id.tv_sure).setOnClickListener {
                listener?.onClose()
                dismiss()
            }

            findViewById<View>(R.id.tv_system_setting).setOnClickListener {
                listener?.onOpenSettings()
                dismiss()
            }
        }
        return view
    }

    interface ActionListener{
        fun onClose()

        fun onOpenSettings()

    }
}
