package app.dialog

import androidx.fragment.app.DialogFragment

/**
 * A cloud challenge's join dialog, of which only its join button's answer (`app.binding.ActionClickListener` kind 1)
 * is in the first commit: [challengeId] is the challenge offered, [joined] whether the user joined it.
 */
class JoinCloudDialog : DialogFragment() {
    var joined = false
    var challengeId = 0

    /** Closes the dialog. */
    fun close(animate: Boolean, notify: Boolean) = dismissAllowingStateLoss()
}
