/*
 * Text watcher for the second input that can only hide the warning. While the warning is visible,
 * each edit recomputes the value from the first field, the edited text and the third field through
 * computeValue, and hides the warning when the result falls strictly between 20 and 350.
 */
package app.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.ui2.formatDecimal

class PrimaryInputWatcher(val owner: InputHost) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        try { //是否显示警告
            if (owner.warningView.visibility == View.VISIBLE) {
                val height = owner.firstField.text.toString()
                val other = s.toString()
                val three = owner.thirdField.text.toString()
                val bmi = owner.computeValue(height, other, three)
                if (bmi != null) {
                    var relaBmi = bmi.toFloat()
                    try {
                        // If formatDecimal or reparsing its result fails, the unrounded value is
                        // compared instead.
                        val formatBmi = formatDecimal(relaBmi, 1)
                        relaBmi = formatBmi.toFloat()
                    } catch (fe: Exception) {
                    }
                    // The bounds are exclusive, so 20.0 or 350.0 keep the warning. A null result
                    // also leaves it as it is, and nothing here makes it visible again.
                    if (relaBmi > 20f && relaBmi < 350f) {
                        owner.warningView.visibility = View.GONE
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
