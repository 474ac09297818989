/*
 * Row holder for the mine list whose bind does nothing, so its view stays as inflated.
 */
package app.mine

import android.view.View
import app.model.ThemeType
import priritix.zero.fastingtracker.weightloss.page.mine.MineFragment

class DividerHolder(view: View, fragment: MineFragment) : MineFragment.MineViewHolder(view, fragment) {

    override fun bind(themeType: ThemeType) {
    }
}
