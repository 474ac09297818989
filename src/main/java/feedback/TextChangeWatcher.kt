package feedback

import android.text.Editable
import android.text.TextWatcher
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingNewFeedBackActivity

/** Keeps the send button and the text box state up to date while the user types. */
class TextChangeWatcher(private val activity: FastingNewFeedBackActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        activity.updateDoneButton()
        activity.updateEditTextState()
    }
}
