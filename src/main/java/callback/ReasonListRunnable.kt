package callback

import androidx.appcompat.widget.alpha.activity.FeedbackActivity

/** Once the reasons are laid out ([kind] 0), the send buttons show the page's state. */
class ReasonListRunnable(private val activity: FeedbackActivity, private val kind: Int) : Runnable {
    override fun run() {
        activity.updateViewState()
    }
}
