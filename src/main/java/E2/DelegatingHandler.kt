/*
 * Maps the id of the chosen bottom navigation item to a BottomTabType and hands it to manager. An
 * id outside the seven known ones returns false, so the view does not show that item as selected.
 */
package E2

import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import j3.BottomTabType
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.BottomTabManager

/** Turns a tap on a bottom tab into the switch of [manager] to the tab's page. */
class DelegatingHandler(val manager: BottomTabManager) : BottomNavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val tab = when (item.itemId) {
            R.id.tab_fasting_b -> BottomTabType.DAILY
            // The tab_fasting_d item opens PROCESSING while manager.fastsMode equals
            // j3.BaseResourceDownload.ACTIVE, and FASTS otherwise.
            R.id.tab_fasting_d -> if (manager.fastsMode == j3.BaseResourceDownload.ACTIVE) BottomTabType.PROCESSING else BottomTabType.FASTS
            R.id.tab_fasting_h -> BottomTabType.PLAN
            R.id.tab_fasting_e -> BottomTabType.LEARN
            R.id.tab_fasting_g -> BottomTabType.MINE
            R.id.tab_fasting_f -> BottomTabType.EXPLORE
            R.id.tab_fasting_i -> BottomTabType.MEAL
            else -> return false
        }
        manager.onTabClicked()
        manager.selectTab(tab)
        return true
    }
}
