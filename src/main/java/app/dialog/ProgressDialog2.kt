package app.dialog

import androidx.fragment.app.DialogFragment

/**
 * A progress dialog whose cancel control (`fasting/widget/ViewClickHandler` kind 4) tells its
 * [listener]. No first-commit code shows it. Gap of the first commit, written from its caller.
 */
class ProgressDialog2 : DialogFragment() {

    interface Listener {
        fun onCancel()
    }

    lateinit var listener: Listener
}
