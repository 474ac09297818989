package app.helpers

import android.widget.CompoundButton
import priritix.zero.fastingtracker.weightloss.utils.debug.DebugSettingsFragment
import priritix.zero.fastingtracker.weightloss.utils.debug.FastingFlagCache

/** The debug page's master switch: the other switches work only while it is on. */
class MasterSwitchListener(val fragment: DebugSettingsFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.activity?.also {
            FastingFlagCache.getInstance(it).setFlagA(it, isChecked)
            fragment.refreshSwitchStates()
        }
    }
}
