/*
 * Recomputes a value on each edit: after the text changes, the edited text is parsed through mThis
 * and combined with the time parsed from mThis's hour, minute and period fields. Both go to
 * updateValue with false.
 */
package app.dialog

import android.text.Editable
import android.text.TextWatcher

class ValueTextWatcher(val mThis: StringResolver) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        // A null result from parseInput is passed on unchanged to updateValue.
        val value: Float? = mThis.parseInput(editable.toString())
        val hour: String = mThis.hourInput.text.toString()
        val minute: String = mThis.minuteInput.text.toString()
        val period: String = mThis.periodInput.text.toString()


        mThis.updateValue(value, mThis.parseTime(hour, minute, period),false)
    }
}
