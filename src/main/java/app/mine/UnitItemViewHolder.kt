package app.mine

import android.view.View
import priritix.zero.fastingtracker.weightloss.page.mine.MineFragment

/** The Me tab's weight-unit row: a tap opens the unit choice dialog (hunger.ui.UnitPickerClickListener). */
class UnitItemViewHolder(view: View, fragment: MineFragment) : MineFragment.MineViewHolder(view, fragment)
