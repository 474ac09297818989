/*
 * Forwards each change of the check box's checked state to the BottomInfoDialog listener's
 * onStartFastingChanged; when the dialog has no listener, nothing is told.
 */
package dialogs

import android.widget.CheckBox
import android.widget.CompoundButton
import priritix.zero.fastingtracker.weightloss.dialog.BottomInfoDialog

/** Tells the dialog's listener when its check box changes. */
class DialogCheckedChangeListener(val checkBox: CheckBox, val dialog: BottomInfoDialog) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        dialog.listener?.onStartFastingChanged(isChecked)
    }
}
