package feedbackdialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent

/**
 * Feedback dialog: its action opens the feedback page of [feedbackTarget]'s activity for the chosen
 * type (request 1004 when the activity says the type takes it, else 1002) and closes.
 * Gap of the first commit, written from its caller (ClickDispatcher2 else-kind).
 */
class FeedbackDialog(context: Context, @JvmField val feedbackTarget: FeedbackTarget) : Dialog(context) {

    /** The feedback type and the activity that opens its page. */
    class FeedbackTarget(@JvmField val type: Int, @JvmField val activity: Host)

    /** Builds the intent of the feedback page. */
    fun interface IntentSource {
        fun c(context: Context): Intent
    }

    /** Activity that hosts the feedback pages. */
    abstract class Host : Activity() {
        abstract fun C(type: Int): Boolean
        abstract fun x(): IntentSource
    }
}
