/*
 * Stores debug flag D in the shared FastingFlagCache whenever its switch changes, then has the
 * debug fragment redraw its switches.
 */
package app.helpers

import android.widget.CompoundButton
import priritix.zero.fastingtracker.weightloss.utils.debug.DebugSettingsFragment
import priritix.zero.fastingtracker.weightloss.utils.debug.FastingFlagCache

/** Debug switch D. */
class DebugSwitchDListener(val fragment: DebugSettingsFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The fragment's activity is null while it is detached, and the change is then dropped
        // without being stored.
        fragment.activity?.also {
            FastingFlagCache.getInstance(it).setFlagD(it, isChecked)
            fragment.refreshSwitchStates()
        }
    }
}
