package feedback

import android.text.Editable
import android.text.TextWatcher
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelFeedBackActivity

/** Keeps the feedback page's submit button and input style in step with the text. Gap of the first commit. */
class FeedbackTextWatcher(private val activity: GalneVelFeedBackActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        activity.updateSubmitState()
        activity.updateInputActivated()
    }
}
