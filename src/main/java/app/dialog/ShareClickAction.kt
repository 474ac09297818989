package app.dialog

import android.view.View
import app.listeners.DialogShowAction
import priritix.zero.fastingtracker.weightloss.views.ShareCardView

/** The share card dialog's share button: shares the card (`DialogShowAction` kind 1, which launches [ShareCardJob]). */
class ShareClickAction(private val fragment: ShareCardDialogFragment, private val card: ShareCardView) : (View) -> Unit {
    override fun invoke(view: View) {
        val activity = fragment.activity ?: return
        DialogShowAction(fragment, card, activity).invoke()
    }
}
