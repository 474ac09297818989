package app.feedback

import android.app.Activity
import android.net.Uri
import app.feedback3.FeedbackSubmitter

/** What a feedback mail carries: the pictures, the text, the reasons picked, and what runs once it is sent. */
class FeedbackRequest(
    val uriList: ArrayList<Uri>,
    val activity: Activity,
    val feedbackListener: FeedbackSubmitter,
    val feedbackContent: String,
    val reasonSelectArray: String,
    val endListener: () -> Unit
)
