/*
 * Builds a bottom-sheet text entry dialog whose keyboard type, height and line count follow the
 * requested input type. The create factory inflates the layout, stores the views in the nullable
 * fields, wires the close and confirm buttons, attaches one text watcher, sets the initial text
 * and length limit, and then asks for the soft keyboard. Confirming hands the text, the dialog and
 * the valid flag to onConfirm, and the dialog closes only when that callback returns true.
 */
package app.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.views.ShapeTextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.base.BaseDialog
import app.ui2.setVisibleOrGone
import app.text.Strings
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InputDialog(val hostContext: Context, val title: String, var content: String, val desc: String, val inputType: String, val maxLength:Int?, val hint: String, val onConfirm: (result:String, dialog:InputDialog, isDuplicate:Boolean) -> Boolean) : BaseDialog(hostContext,
	R.style.BaseDialogStyle) {

	var titleTv: TextView? = null
	var tipsTv: TextView? = null
	var closeBtn: View? = null
	var confirmBtn: ShapeTextView? = null
	var inputEditText: AppCompatEditText? = null
	var descTv: TextView? = null
	var subTitle: TextView? = null
	var inputChanged: Boolean = false
	var lastLength: Int = 0
	var lastClickTime: Long = 0L
	val unitType: String = ""
	var valid: Boolean = false
	/**
	 * Keeps the constructor value of content even if content is reassigned later.
	 */
	var initialContent: String = content

	@SuppressLint("")
	fun setTips(tips: String) {
		// Non-empty tips are prefixed and shown; an empty string clears the text and hides the
		// view.
		if (tips.isNotEmpty()) {
			tipsTv?.text = Strings.decode("", "") + tips
		} else {
			tipsTv?.text = ""
		}
		tipsTv?.setVisibleOrGone(tips.isNotEmpty())
	}

	override fun show() {
		try {
			// Any Error or Exception from showing or from BottomSheetBehavior.from is printed and
			// swallowed, not rethrown to the caller.
			super.show()
			val destDir = findViewById<FrameLayout>(R.id.design_bottom_sheet)
			destDir?.let {
				val behavior = BottomSheetBehavior.from(destDir)
				behavior.state = BottomSheetBehavior.STATE_EXPANDED
				behavior.skipCollapsed = false
			}
		} catch (e: Error) {
			e.printStackTrace()
		}catch (e: Exception) {
			e.printStackTrace()
		}
	}

	companion object {
		@JvmField
		val TYPE_DECIMAL = Strings.decode("", "")
		@JvmField
		val TYPE_NUMBER = Strings.decode("", "")
		@JvmField
		val TYPE_TEXT = Strings.decode("", "")

		/**
		 * A directly constructed InputDialog keeps every view field null, so setTips and the
		 * buttons do nothing until this setup has run.
		 */
		fun create( context: Context,
			title: String,
			content: String,
			desc: String,
			inputType: String = Strings.decode("", ""),
			maxLength: Int? = null,
			hint: String = "",
			onConfirm: (result: String, dialog: InputDialog, isDuplicate: Boolean) -> Boolean): InputDialog {
			val inputDialog = InputDialog(context, title, content, desc, inputType, maxLength, hint, onConfirm)
			inputDialog.apply {
				liftOnScroll = true
				window?.setSoftInputMode(16 or 1)// 上弹键盘
				setCancelable(true)
				setCanceledOnTouchOutside(true)
				// The view lookups depend on this layout's IDs; a missing ID leaves its field null
				// and the calls on it are skipped.
				setContentView(R.layout.dex)
				titleTv = inputDialog.findViewById(R.id.dbd)
				tipsTv = inputDialog.findViewById(R.id.dlc)
				closeBtn = inputDialog.findViewById(R.id.cz)
				confirmBtn = inputDialog.findViewById(R.id.dat)
				inputEditText = inputDialog.findViewById(R.id.b1m)
				descTv = inputDialog.findViewById(R.id.dkd)
				subTitle = inputDialog.findViewById(R.id.dal)
				closeBtn?.setOnClickListener {
					dismiss()
				}
				titleTv?.text = inputDialog.title
				confirmBtn?.setOnClickListener {
					// Returning false from onConfirm keeps the dialog open, for example when the
					// caller rejects the input.
					if (inputDialog.onConfirm(inputEditText?.text.toString(), inputDialog, valid)) {
						dismiss()
					}
				}
				if (inputDialog.hint.isNotEmpty()) {
					inputEditText?.hint = inputDialog.hint
				}
				descTv?.setVisibleOrGone(inputDialog.desc.isNotEmpty())
				descTv?.text = inputDialog.desc
				// Only the number and decimal types change the input type; every other value keeps
				// the layout's own.
				when (inputDialog.inputType) {
					TYPE_NUMBER -> {
						inputEditText?.inputType = 2
					}
					TYPE_DECIMAL -> {// Decimal
						inputEditText?.inputType = 8194
						inputEditText?.addTextChangedListener(DecimalTextWatcher(inputDialog))
					}
				}
				// Exactly one watcher is attached, and it is added before setText so it also sees
				// the initial content.
				if (inputDialog.inputType != TYPE_DECIMAL) {
					inputEditText?.addTextChangedListener(InputTextWatcher(inputDialog))
				}
				valid = valid && inputDialog.content.length - 1 - inputDialog.content.indexOf(Strings.decode("", "")) > 1
				// setText runs before the length filter is installed, so initial content longer
				// than maxLength is not cut.
				inputEditText?.setText(inputDialog.content)
				val limit = inputDialog.maxLength
				if (limit == null) {
					// A null maxLength replaces any layout filters with an empty array.
					inputEditText?.filters = arrayOf<InputFilter>()
				} else {
					inputEditText?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(limit))
				}
				// Non-text types get a single line at one fixed height; TYPE_TEXT gets the other
				// height and unlimited lines.
				if (inputDialog.inputType != TYPE_TEXT) {
					inputEditText?.updateLayoutParams {
						height = hostContext.resources.getDimension(R.dimen.ic_input_bar_ki).toInt()
					}
					subTitle?.requestLayout()
					inputEditText?.setMaxLines(1)
				} else {
					inputEditText?.updateLayoutParams {
						height = hostContext.resources.getDimension(R.dimen.of).toInt()
					}
					subTitle?.requestLayout()
					inputEditText?.setMaxLines(Int.MAX_VALUE)
				}
			}
			(inputDialog.hostContext as? LifecycleOwner)?.let {
				it.lifecycleScope.launch {
					delay(300)
					val inputManager =
						context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
					inputManager?.showSoftInput(inputDialog.inputEditText, 2)
				}
			}
			return inputDialog
		}

	}
}
