/*
 * Submits the note text as feedback, with an empty attachment list, and passes a callback that
 * finishes the activity.
 */
package app.premium.ui

import android.net.Uri
import app.dialog.NoteDialog
import app.feedback3.FeedbackSubmitter
import text.TextJoiner
import app.feedback.FeedbackRequest
import priritix.zero.fastingtracker.weightloss.iap.PremiumYFoodAiActivity

class FeedbackSubmitListener(private val activity: PremiumYFoodAiActivity) :
    NoteDialog.Callback {

    override fun onFeedbackSent(msg: String) {
        // The activity's source type name is joined into the label that tells the submitter where
        // the feedback came from.
        val feedbackFrom = TextJoiner.join("", "", activity.sourceType.name, StringBuilder())
        val endListener = {
            activity.finish()
        }
        val submitter = FeedbackSubmitter(feedbackFrom)
        val uriList = ArrayList<Uri>()
        submitter.submit(
            activity,
            FeedbackRequest(
                uriList,
                activity,
                submitter,
                msg,
                "",
                endListener
            )
        )
    }
}
