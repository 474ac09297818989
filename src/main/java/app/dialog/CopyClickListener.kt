/*
 * Click handler for a TrackedDialogFragment button that logs a challenge event tagged with the
 * fragment's index and then dismisses the fragment.
 */
package app.dialog

import android.view.View
import app.analytics.AnalyticsLogger2
import app.text.Strings

class CopyClickListener(
    private val fragment: TrackedDialogFragment,
    private val button: View
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // This must be set before dismiss(), because TrackedDialogFragment.onDismiss skips its own
        // event when clicked is true.
        fragment.clicked = true
        AnalyticsLogger2.EventLogger.trackChallengeCloudJoin(
            button.context,
            Strings.decode("", "") + fragment.index
        )
        fragment.dismiss()
    }
}
