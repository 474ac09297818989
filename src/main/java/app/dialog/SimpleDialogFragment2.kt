/*
 * Shows a cancelable, untitled simple dialog whose close, OK and cancel buttons get listener
 * objects built from this fragment with codes 5, 7 and 8. The listener field holds a no-argument
 * ActionListener callback that callers can set.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.base.BaseDialogFragment
import app.fasting.widget.ActionClickListener
import app.fasting.widget.MultiActionClickListener
import app.fasting.widget.WidgetRouteClickListener
import priritix.zero.fastingtracker.weightloss.R

class SimpleDialogFragment2 : BaseDialogFragment() {

  var listener: ActionListener? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val view = inflater.inflate(R.layout.dialog_simple2, container)
    dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
    isCancelable = true
    if (view != null) {
      view.findViewById<View>(R.id.btn_close).setOnClickListener(ActionClickListener(this, 5))
      view.findViewById<View>(R.id.btn_ok).setOnClickListener(MultiActionClickListener(this, 7))
      // Each of the three buttons uses a distinct code and a distinct listener class.
      view.findViewById<View>(R.id.btn_cancel).setOnClickListener(WidgetRouteClickListener(this, 8))
    }
    return view
  }

  interface ActionListener {
    fun onAction()
  }
}
