/*
 * Takes the logout choice and message and launches DeleteAccountCoroutine in the host activity's
 * lifecycle scope; nothing runs when the fragment has no activity.
 */
package app.mine

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class LogoutMessageHandler(
    val holder: MineMedalAndLoginViewHolder,
    val flow: () -> Unit,
) : (Boolean, String) -> Unit {
    override fun invoke(deleteAccount: Boolean, message: String) {
        val activity = holder.fragment.activity
        if (activity != null) {
            activity.lifecycleScope.launch(
                block = DeleteAccountCoroutine(deleteAccount, holder, flow, message)
            )
        }
    }
}
