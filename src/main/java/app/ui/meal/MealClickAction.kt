package app.ui.meal

import android.view.View
import priritix.zero.fastingtracker.weightloss.page.galnevel.VelmeVioFragment

/** A click on the meal log page, run once the page is still added (see VelmeVioFragment.runAction). */
class MealClickAction(val view: View, val fragment: VelmeVioFragment, val kind: Int) : () -> Unit {
    override fun invoke() {
    }
}
