package androidx.appcompat.widget.alpha.activity

/** A reason was ticked or unticked: the page checks whether it may be sent. */
class ReasonClickCallback(private val activity: FeedbackActivity) : (Int) -> Unit {
    override fun invoke(index: Int) {
        activity.updateViewState()
    }
}
