package app.jalribex

import android.view.View
import androidx.fragment.app.DialogFragment
import priritix.zero.fastingtracker.weightloss.views.ShareCardView

/** Click on a view bound to a dialog and its card; kind 1 (the share card's cancel icon) closes the dialog. */
class ViewBoundAction(private val kind: Int, private val dialog: DialogFragment, private val card: ShareCardView) : (View) -> Unit {
    override fun invoke(view: View) {
        if (dialog.isAdded) dialog.dismissAllowingStateLoss()
    }
}
