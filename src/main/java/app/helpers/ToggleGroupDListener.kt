/*
 * Stores analytics group D's switch in FastingFlagCache and keeps the groups exclusive, then has
 * the fragment redraw its switches.
 */
package app.helpers

import android.widget.CompoundButton
import priritix.zero.fastingtracker.weightloss.utils.debug.DebugSettingsFragment
import priritix.zero.fastingtracker.weightloss.utils.debug.FastingFlagCache

/** Analytics group D of the debug page; switching it on switches the other groups off. */
class ToggleGroupDListener(val fragment: DebugSettingsFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.activity?.also {
            val cache = FastingFlagCache.getInstance(it)
            cache.setGroupDEnabled(it, isChecked)
            // Only switching on clears the others: turning D off leaves B, C and E as they were,
            // so all four can end up off.
            if (isChecked) {
                cache.setGroupBEnabled(it, false)
                cache.setGroupCEnabled(it, false)
                cache.setGroupEEnabled(it, false)
            }
            fragment.refreshSwitchStates()
        }
    }
}
