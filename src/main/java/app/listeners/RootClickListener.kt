package app.listeners

import android.view.View
import androidx.fragment.app.DialogFragment

/** A tap on a dialog's root view, outside its content (kind 6: the share card dialog): closes the dialog. */
class RootClickListener(private val dialog: DialogFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (dialog.isAdded) dialog.dismissAllowingStateLoss()
    }
}
