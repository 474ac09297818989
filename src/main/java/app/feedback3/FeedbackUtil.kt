/*
 * Gives two ways into the feedback flow: one sends feedback at once through a FeedbackSubmitter,
 * and the other opens FeedbackActivity so the user fills in the form there. Both create a
 * submitter tagged with the caller's feedbackFrom. The page route passes it through
 * FeedbackActivity's static fields, which are set before the activity starts.
 */
package app.feedback3

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.appcompat.widget.alpha.activity.FeedbackActivity
import app.feedback.FeedbackRequest
import app.feedback4.FeedbackReason
import app.repository.UserProfileStore
import app.ui.lookup.UiActionRunner
import ec.MultiLanguageUtil
import java.io.Serializable
import java.util.ArrayList

object FeedbackUtil {

    fun sendFeedback(
        context: Activity,
        message: String,
        reasonList: String,
        feedbackFrom: String,
        uriList: ArrayList<Uri>,
        endListener: () -> Unit
    ) {
        // The same submitter both runs submit and is stored in the request as its
        // feedbackListener.
        val feedbackListener = FeedbackSubmitter(feedbackFrom)
        feedbackListener.submit(
            context,
            FeedbackRequest(
                uriList,
                context,
                feedbackListener,
                message,
                reasonList,
                UiActionRunner(endListener, 20)
            )
        )
    }

    fun openFeedbackPage(context: Activity, feedbackFrom: String) {
        val isDark = UserProfileStore.getInstance(context).isDarkTheme()
        // Seven reasons, each built from a string resource, are passed to the page in this order.
        val reasonList = arrayListOf(
            FeedbackReason(context.getString(2131820635)),
            FeedbackReason(context.getString(2131821058)),
            FeedbackReason(context.getString(2131820665)),
            FeedbackReason(context.getString(2131822321)),
            FeedbackReason(context.getString(2131823022)),
            FeedbackReason(context.getString(2131822932)),
            FeedbackReason(context.getString(2131822802))
        )

        // These fields live on the activity class, not in the Intent, so each call overwrites the
        // submitter and wrapper used by the next page opened.
        FeedbackActivity.p = FeedbackSubmitter(feedbackFrom)
        // The page closes at once without a fresh wrapper: it gets the app's language, as every screen does.
        FeedbackActivity.localeWrapper = { MultiLanguageUtil.wrapContext(it) }
        // The result comes back to the caller's onActivityResult under request code 601.
        context.startActivityForResult(
            Intent(
                context,
                FeedbackActivity::class.java
            ).apply {
                putExtra("isDark", isDark)
                putExtra("reasonList", reasonList)
                putExtra("adapter", FeedbackPageAdapter::class.java)
                // The cast to Serializable? picks the Serializable overload of putExtra, since a
                // bare null would match more than one overload.
                putExtra("picUriList", null as Serializable?)
            },
            601
        )
    }
}
