package app.dialog

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import priritix.zero.fastingtracker.weightloss.views.ShareCardView
import kotlin.coroutines.Continuation

/**
 * The share card dialog's share job, launched by `DialogShowAction` kind 1: the first commit's [ShareFoodImageJob]
 * shares the card as a picture with the dialog's text; then the dialog closes.
 */
class ShareCardJob(
    private val view: ShareCardView,
    private val fragment: ShareCardDialogFragment,
    private val activity: FragmentActivity,
    completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        ShareFoodImageJob(view, fragment).share()
        if (fragment.isAdded) fragment.dismissAllowingStateLoss()
        return Unit
    }
}
