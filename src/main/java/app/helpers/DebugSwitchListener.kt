/*
 * Reacts to a debug switch toggle by writing the new state to the flag cache and a boolean
 * preference, then asks the fragment to refresh its switches. It does nothing while the fragment
 * has no activity.
 */
package app.helpers

import android.widget.CompoundButton
import priritix.zero.fastingtracker.weightloss.utils.debug.DebugSettingsFragment
import priritix.zero.fastingtracker.weightloss.utils.debug.FastingFlagCache
import app.ui2.PreferenceStore2

class DebugSwitchListener(val fragment: DebugSettingsFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.activity?.also {
            FastingFlagCache.getInstance(it).setEtFlag(it, isChecked)
            PreferenceStore2.get(it).putBoolean("", isChecked)

            fragment.refreshSwitchStates()

        }
    }
}
