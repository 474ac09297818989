package app.food

import android.content.DialogInterface
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelDetailsActivity

/** The time picker of the food details page closed: its arrow points down again. */
class TimePickerDismissListener(private val activity: GalneVelDetailsActivity) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        activity.timeArrowView.value.scaleY = 1.0f
    }
}
