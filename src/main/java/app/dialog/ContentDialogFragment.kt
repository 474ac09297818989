/*
 * Dialog fragment that shows content and hands the close, confirm and settings taps to handler
 * objects, each built with this fragment and an integer code (2, 5 and 5); the taps are not
 * handled inline. content is read only when the view is built, so set it before showing.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatTextView
import app.jalribex.ClickDispatcher2
import app.ui.lookup.ClickActionHandler
import app.ui.lookup.DialogClickHandler
import app.base.BaseDialogFragment
import app.galnevel.GalneVelManualEntryHolder
import priritix.zero.fastingtracker.weightloss.R

/**
 * 通用内容确认弹窗。
 * - content 可自定义
 */
class ContentDialogFragment : BaseDialogFragment() {

    var content: String = ""
    var listener: GalneVelManualEntryHolder? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.dialog_content_layout,
            container
        )

        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Lets back press cancel the dialog.
        isCancelable = true

        view?.apply {
            findViewById<AppCompatTextView>(R.id.tv_content).text = content
            findViewById<View>(R.id.iv_skip_close).setOnClickListener(ClickActionHandler(this@ContentDialogFragment, 2))
            findViewById<View>(R.id.tv_sure).setOnClickListener(ClickDispatcher2(this@ContentDialogFragment, 5))

            findViewById<View>(R.id.tv_system_setting).setOnClickListener(DialogClickHandler(this@ContentDialogFragment, 5))
        }

        return view
    }
}
