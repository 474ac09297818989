package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import app.base.BaseDialogFragment
import priritix.zero.fastingtracker.weightloss.R

/** The water tip of the fasting page: the tip, and a button that leads to the water page. */
class WaterTipsDialog : BaseDialogFragment() {

    interface Listener {
        fun onAction()
    }

    var hostContext: Context? = null
    var value: Int = 0
    var isFromHome: Boolean = false
    var listener: Listener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_water_tips, container)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        isCancelable = true
        view.findViewById<TextView>(R.id.water_tips_message).text =
            getString(R.string.water_tips_cups, value)
        view.findViewById<View>(R.id.water_tips_action).setOnClickListener {
            listener?.onAction()
            dismissSafely()
        }
        view.findViewById<View>(R.id.water_tips_close).setOnClickListener { dismissSafely() }
        return view
    }

    /** Closes the dialog if it is shown, also after the host saved its state. */
    fun dismissSafely() {
        if (isAdded) dismissAllowingStateLoss()
    }
}
