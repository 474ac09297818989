package app.ui.callbacks

import android.view.View
import priritix.zero.fastingtracker.weightloss.views.countdown.FastingCountdownNewView

/** Click action picked by [kind] on [target]. */
class ClickHandler4(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // FastingCountdownNewView: the fire was tapped
            4 -> (target as FastingCountdownNewView).fireListener?.onFireClick()
        }
    }
}
