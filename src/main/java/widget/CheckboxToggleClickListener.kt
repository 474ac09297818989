package widget

import android.view.View
import android.widget.CheckBox

/** Click on the row around a check box: flips the box. */
class CheckboxToggleClickListener(val checkBox: CheckBox, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        checkBox.isChecked = !checkBox.isChecked
    }
}
