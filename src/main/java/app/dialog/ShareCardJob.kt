package app.dialog

import androidx.fragment.app.FragmentActivity
import app.ui2.saveShareImage
import kotlinx.coroutines.CoroutineScope
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.views.ShareCardView
import kotlin.coroutines.Continuation

/** Shares the share card dialog's card as a picture with the dialog's text, then closes the dialog. */
class ShareCardJob(
    private val view: ShareCardView,
    private val fragment: ShareCardDialogFragment,
    private val activity: FragmentActivity,
    completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val bitmap = view.bitmap ?: return Unit
        saveShareImage(
            activity, "share_card_" + System.currentTimeMillis(), bitmap,
            activity.getString(R.string.share_image_title), activity.getString(R.string.share_image_message, fragment.shareText)
        )
        if (fragment.isAdded) fragment.dismissAllowingStateLoss()
        return Unit
    }
}
