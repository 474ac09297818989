package callback

import android.view.View
import androidx.appcompat.widget.alpha.activity.FeedbackActivity

/** The feedback page's back arrow ([kind] 0): leaves without sending. */
class BackClickListener(private val activity: FeedbackActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.finishFeedback(false)
    }
}
