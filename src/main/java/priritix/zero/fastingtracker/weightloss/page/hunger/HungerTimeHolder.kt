package priritix.zero.fastingtracker.weightloss.page.hunger

import app.base.BaseDialog
import app.dialog.StartTimePickerDialog
import app.ui2.DateFormats.DateFormatter

/**
 * The hunger page's side of its time picker: a picked time becomes the entry's time and shows on the
 * page (the picker's own confirm button checks it first: HungerClickListener kind 2).
 */
class HungerTimeHolder(val activity: NewHungerActivity) : StartTimePickerDialog.Listener {
    override fun onTimeSelected(dialog: BaseDialog?, time: Long) {
        activity.updateSelectedTime(time)
        activity.timeLabel.text = DateFormatter.formatRelativeDateTime(activity, activity.hungerState.date)
    }

    override fun onConfirm() {
    }
}
