/*
 * Builds the fast-record dialog's view from its layout and wires its two buttons: confirm to an
 * action listener and cancel to a navigation listener, each given this fragment and a fixed code.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseDialogFragment
import app.ui.listeners.ActionClickListener2
import app.ui.listeners.NavigationClickListener2
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.CreateFastRecordlActivity

class FastRecordDialog : BaseDialogFragment() {
    var callback: CreateFastRecordlActivity.Callback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inside apply, dialog and setFullscreen resolve to the fragment, not the inflated view,
        // so the window setup is done before the view is returned.
        val view = inflater.inflate(R.layout.fast_record_dialog, container).apply {
            dialog?.requestWindowFeature(1)
            setFullscreen(true)
        }
        val confirm = view?.findViewById<View>(R.id.btn_confirm)
        confirm?.setOnClickListener(
            ActionClickListener2(
                this@FastRecordDialog,
                3
            )
        )
        val cancel = view?.findViewById<View>(R.id.btn_cancel)
        cancel?.setOnClickListener(
            NavigationClickListener2(
                this@FastRecordDialog,
                6
            )
        )
        return view
    }
}
