/*
 * A MineFragment view holder whose bind does nothing, so a theme passed to it leaves its views
 * unchanged.
 */
package app.mine

import android.view.View
import app.model.ThemeType
import priritix.zero.fastingtracker.weightloss.page.mine.MineFragment

class NoOpThemeViewHolder(
    itemView: View,
    page: MineFragment
) : MineFragment.MineViewHolder(itemView, page) {

    override fun bind(themeType: ThemeType) {
        // no-op
    }

    companion object {
        const val defaultPosition = 0
    }
}
