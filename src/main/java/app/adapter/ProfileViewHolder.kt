package app.adapter

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ui2.setClickHandler
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.mine.MineFragment
import priritix.zero.fastingtracker.weightloss.page.mine.SettingActivity

/**
 * The Mine tab's profile card. Gap of the first commit, written from its callers (the card's settings
 * control, `app/jalribex/SearchActionHandler` kind 1, opens the settings page from the card's page;
 * `app/mine/ClickHandler` kind 0 and `SaveResultHandler`, the `app.mine` callers, use the same card);
 * no first-commit code creates one: the Me page's written adapter shows it, after its first-commit cards.
 */
class ProfileViewHolder(view: View, fragment: MineFragment) : MineFragment.MineViewHolder(view, fragment) {

    init {
        // the card's rows, as the first commit's handlers of the card name them: the body-data page
        // (ItemActionHandler's last kind), the challenge list (NavigationActionHandler 3), the settings page
        // (SearchActionHandler's last kind)
        view.findViewById<View>(R.id.tv_profile_weight).setClickHandler(app.ui.listeners.ItemActionHandler(this, 2))
        view.findViewById<View>(R.id.tv_profile_challenges).setClickHandler(app.jalribex.NavigationActionHandler(this, 3))
        view.findViewById<View>(R.id.tv_profile_settings).setClickHandler(app.jalribex.SearchActionHandler(this, 1))
    }

    /** The card's root view. */
    val rootLayout: View = view

    /** The card's avatar picture. */
    val avatarView: View get() = itemView.findViewById(R.id.iv_avatar)

    /** The dialog shown while the card saves a picture. */
    var loadingDialog: Dialog? = null

    /** The page that shows the card, while it is attached. */
    fun hostContext(): Context? = fragment.activity

    /**
     * Whether the weight page that the card opens (`app/ui/listeners/ItemActionHandler`'s last kind) asks for a
     * weight at once; no first-commit line sets it, so the page opens on its chart.
     */
    var bodyData: Boolean = false

    /** The card's entries. */
    enum class ProfileEntry { SETTINGS }

    companion object {
        /** Opens the page of the card's [entry] (SETTINGS: the settings page). */
        @JvmStatic
        fun onEntrySelected(holder: ProfileViewHolder, activity: FragmentActivity, entry: ProfileEntry) {
            when (entry) {
                ProfileEntry.SETTINGS -> activity.startActivity(Intent(activity, SettingActivity::class.java))
            }
        }
    }
}
