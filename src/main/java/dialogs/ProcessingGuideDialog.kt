package dialogs

import androidx.fragment.app.DialogFragment

/** The guide dialog over the fasting page (new); the page closes it when the fast's state changes. */
class ProcessingGuideDialog : DialogFragment() {
    /** Closes the dialog if it is shown, also after the host saved its state. */
    fun dismissSafely() {
        if (isAdded) dismissAllowingStateLoss()
    }
}
