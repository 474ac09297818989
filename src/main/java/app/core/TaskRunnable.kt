/*
 * Dispatches one of five small jobs on an untyped target, chosen by index: checking a capture
 * request's callbacks, refreshing a processing screen, laying out a share card, dismissing a
 * progress dialog, or notifying every session in a set. Each branch casts the target to the type
 * it expects, so a mismatched target and index throw ClassCastException only when run executes.
 * The secondary constructor always builds the index-0 job.
 */
package app.core

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import app.camera.SyncedSession
import app.capture.CaptureFailure
import android.app.ProgressDialog
import app.text.Strings
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingScreenFragment
import priritix.zero.fastingtracker.weightloss.views.ShareCardViewHolder
import java.util.LinkedHashSet

/**
 * Runs one of several small tasks on a single target object.
 */
class TaskRunnable(
    /**
     * The object the selected task works on
     */
    val target: Any?,
    /**
     * Selects which task [run] performs
     */
    val index: Int,
) : Runnable {

    /**
     * Builds the callback check for the request, with the request as target and index 0.
     */
    constructor(request: CaptureRequest, failure: CaptureFailure?) : this(request, 0)

    override fun run() {
        // Indexes 0 to 3 pick named branches; any other value, negative ones included, treats the
        // target as a set of sessions and calls each session's state callback in the set's
        // insertion order.
        when (index) {
            0 -> with(target as CaptureRequest) {
                // The two null tests are equal both when no callback is set and when both are set,
                // so the check passes only when exactly one callback is present.
                if ((fileCallback() == null) == (memoryCallback() == null))
                    throw IllegalStateException("One and only one callback is allowed.")
            }

            1 ->(target as ProcessingScreenFragment).apply {
                // The flag is cleared before refreshProgress runs, so the refresh sees the
                // animation as not started.
                feedAnimStarted = false
                refreshProgress(true)
            }

            2 -> with(target as ShareCardViewHolder) {
                // The report is scrolled back to the top only while the details container is
                // attached to a window.
                if (rootView.findViewById<View>(R.id.scroll_insight_details).isAttachedToWindow) {
                    rootView.findViewById<NestedScrollView>(R.id.text_insight_report)
                        .scrollTo(0, 0)
                }
                val textView = rootView.findViewById<TextView>(R.id.text_insight_card_desc)
                // Size the description to the width of its text
                val textWidth = textView.paint.measureText(textView.text.toString()).toInt()
                // Missing layout params throw before the cast below is tried.
                val layoutParams = textView.layoutParams
                    ?: throw NullPointerException(Strings.decode("", ""))
                // The cast needs the text view to sit in a ConstraintLayout; any other parent
                // throws ClassCastException.
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.width = textWidth
                // Assigning the params again is what applies the new width, because
                // setLayoutParams requests a new layout.
                textView.layoutParams = params
            }

            3 -> (target as ProgressDialog).dismiss()

            else -> for (session in target as LinkedHashSet<SyncedSession>) session.stateCallback().onSessionEvent(session)
        }
    }
}
