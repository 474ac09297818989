/*
 * Dialog holding an initial value, a PersonalDataHolder formatter and a nullable NumberPickerView
 * field.
 */
package app.dialog

import android.content.Context
import app.base.BaseDialog
import app.click.handlers.PersonalDataHolder
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView

class PickerDialog( context: Context, val initialValue: Int, val formatter: PersonalDataHolder ) : BaseDialog(context) {

	companion object {
		val DEFAULT_VALUE :Int = 0
	}

	var picker:  NumberPickerView? = null

}
