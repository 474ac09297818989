/*
 * Base click handler that drops clicks arriving within one second of the last accepted one and
 * submits feedback on accepted ones.
 */
package app.feedback

import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.alpha.activity.FeedbackActivity
import app.feedback4.FeedbackReasonAdapter
import app.ui.callbacks.ViewResolverExtra
import java.util.Calendar

abstract class ThrottledClickListener : View.OnClickListener {
    /**
     * Starts at 0, so the first click always passes.
     */
    var lastClickTime: Long = 0

    final override fun onClick(view: View) {
        val now = Calendar.getInstance().timeInMillis
        // Ignore clicks within one second of the previous one
        if (Math.abs(now - lastClickTime) > 1000L) {
            lastClickTime = now
            // Every subclass must be FeedbackActivity.a, or this cast throws.
            val action = this as FeedbackActivity.a
            val submitter = FeedbackActivity.p
            val activity = action.activity
            // With no submitter, the click still resets the throttle but submits nothing.
            if (submitter != null) {
                val form = activity.x()
                activity.y()
                form.javaClass
                val feedbackForm = activity.x()
                val reasons = (activity.h.value as FeedbackReasonAdapter).reasons
                feedbackForm.submitFeedback(
                    activity, reasons, activity.o,
                    activity.d.value as EditText, submitter,
                    ViewResolverExtra(activity, 17)
                )
            }
        }
    }
}
