package app.listeners

import android.view.View
import app.dialog.DayTimePickerDialog
import app.dialog.FastingInfoDialog
import app.repository.FastingManager

/** Click action picked by [kind] on [target]. */
class DispatchClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // DayTimePickerDialog: the deferred start is dropped, the fast can start now
            3 -> {
                val dialog = target as DayTimePickerDialog
                FastingManager.getInstance(dialog.context).updateDeferredUntil(dialog.context, 0L)
                view?.visibility = View.GONE
            }
            // InsightTestActivity: back
            1 -> (target as priritix.zero.fastingtracker.weightloss.page.learn.InsightTestActivity).finish()
            // FastingInfoDialog: close
            5 -> (target as FastingInfoDialog).dismissDialog()
        }
    }
}
