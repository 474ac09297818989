package app.helpers

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** The debug page's close button: closes the dialog it sits in. */
class DebugCloseListener : View.OnClickListener {
    override fun onClick(view: View) {
        (FragmentManager.findFragment<androidx.fragment.app.Fragment>(view) as? DialogFragment)?.dismiss()
    }
}
