/*
 * Shows a cancelable, untitled language dialog whose option text is the translate string. Close,
 * OK and cancel get listener objects built from this fragment with codes 9, 8 and 9;
 * languageOption is a field that callers can set.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatTextView
import app.base.BaseDialogFragment
import app.fasting.widget.CancelActionListener
import app.fasting.widget.CloseActionListener
import app.fasting.widget.OkActionListener
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity

class LanguageDialogFragment : BaseDialogFragment() {

	var languageOption: DebugLanguageActivity.LanguageOption? = null
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val view = inflater.inflate(R.layout.dialog_language, container)
		// The title feature is requested here, before the dialog's content view is installed.
		dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
		isCancelable = true
		if (view != null) {
			val optionView = view.findViewById<AppCompatTextView>(R.id.option)
			if (activity != null) {
				optionView.text = getString(R.string.translate)
			}

			// Close and cancel share code 9 but use different listener classes.
			view.findViewById<View>(R.id.btn_close).setOnClickListener(CloseActionListener(this, 9))
			view.findViewById<View>(R.id.btn_ok).setOnClickListener(OkActionListener(this, 8))
			view.findViewById<View>(R.id.btn_cancel).setOnClickListener(CancelActionListener(this, 9))
		}
		return view
	}

}
