package listeners

import android.view.View
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.dialog.FastingStartDialog

/** Slides the start dialog's plan card up into place from [offset] pixels below. */
class AnimateRunnable(private val dialog: FastingStartDialog, private val offset: Float) : Runnable {
    override fun run() {
        val card = dialog.findViewById<View>(R.id.b1) ?: return
        card.translationY = offset
        card.alpha = 0f
        card.animate().translationY(0f).alpha(1f).setDuration(300L).start()
    }
}
