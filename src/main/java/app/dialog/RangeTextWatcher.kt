/*
 * Hides a WeightDialogFragment's unit label once the typed weight falls in range. It acts only
 * while the label is visible, and this watcher never makes it visible again.
 */
package app.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.ui2.formatTwoDecimals

class RangeTextWatcher(val owner: WeightDialogFragment) : TextWatcher {

	override fun afterTextChanged(s: Editable?) {
		try {
			if (owner.unitLabel.visibility != View.VISIBLE) {
				return
			}
			var num = owner.parseWeight(s.toString())
			try {
				// If rounding fails, the raw parsed value is compared instead.
				num = formatTwoDecimals(num).toFloat()
			} catch (e: Exception) {
			}
			// Hide the unit hint once the value lies strictly inside the accepted range
			if (num > 15f && num < 600f) {
				owner.unitLabel.visibility = View.GONE
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
	}

	override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
	}

}
