package dialogs

import android.app.Dialog
import android.content.Context
import priritix.zero.fastingtracker.weightloss.page.mine.MineFragment
import q2.LoginManager

/** Asks to delete the signed-in account; its confirm button (ClickDispatcher kind 9) deletes it through [listener]. */
class DeleteAccountDialog(context: Context, @JvmField var listener: Listener?) : Dialog(context) {

    /** The "me" page row that asked, what to run once deleted, and the sign-in holding the account. */
    class Listener(
        @JvmField val holder: MineFragment.MineViewHolder,
        @JvmField val onFinish: () -> Unit,
        @JvmField val loginManager: LoginManager
    )
}
