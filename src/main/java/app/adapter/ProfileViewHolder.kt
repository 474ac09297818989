package app.adapter

import android.content.Context
import android.view.View
import priritix.zero.fastingtracker.weightloss.page.mine.MineFragment

/**
 * The Mine tab's profile card. Gap of the first commit, written from its callers (the card's settings
 * control, `app/jalribex/SearchActionHandler` kind 1, opens the settings page from the card's page);
 * no first-commit code creates one.
 */
class ProfileViewHolder(view: View, fragment: MineFragment) : MineFragment.MineViewHolder(view, fragment) {

    /** The page that shows the card, while it is attached. */
    fun hostContext(): Context? = fragment.activity

    /**
     * Whether the weight page that the card opens (`app/ui/listeners/ItemActionHandler`'s last kind) asks for a
     * weight at once; no first-commit line sets it, so the page opens on its chart.
     */
    var bodyData: Boolean = false
}
