package app.mine

import android.app.Dialog
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.mine.MineFragment

/**
 * The Mine tab's account and medal card. Signing in needs an account service that this build does
 * not have, so a sign-in attempt ends with the login error message.
 */
class MineMedalAndLoginViewHolder(view: View, fragment: MineFragment) : MineFragment.MineViewHolder(view, fragment) {

    /** The progress dialog shown while an account task runs. */
    var dialog: Dialog? = null

    /** Who hears about the sign-in's result. */
    var listener: Any? = null

    /** Where a sign-in was started from. */
    enum class Source {
        MINE,
        MEDAL,
        BACKUP
    }

    companion object {
        @JvmStatic
        fun hideLoading(holder: MineMedalAndLoginViewHolder) {
            holder.dialog?.dismiss()
            holder.dialog = null
        }

        /**
         * Clears the card's sign-in: its progress dialog and who hears about a sign-in. The device's local account
         * stays the signed-in user (this build has no account service).
         */
        @JvmStatic
        fun clearLogin(holder: MineMedalAndLoginViewHolder) {
            hideLoading(holder)
            holder.listener = null
        }

        @JvmStatic
        fun startLogin(activity: FragmentActivity, source: Source, extra: String) {
            Toast.makeText(activity, activity.getString(R.string.loginError), Toast.LENGTH_LONG).show()
        }
    }
}
