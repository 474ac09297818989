/*
 * For kind 5 a tap flips the cached trial flag, saves its new value and redraws the fragment's
 * switches; any other kind does nothing.
 */
package app.fasting.handlers

import android.view.View
import priritix.zero.fastingtracker.weightloss.utils.debug.DebugSettingsFragment
import priritix.zero.fastingtracker.weightloss.utils.debug.FastingFlagCache

/** Taps on debug options; [kind] 5: the trial option turns the trial flag (A/B) on or off. */
class OptionClickHandler(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            5 -> {
                val fragment = target as DebugSettingsFragment
                // Without an activity the tap flips nothing.
                val context = fragment.activity ?: return
                val cache = FastingFlagCache.getInstance(context)
                cache.flagB = !cache.flagB
                app.ui2.PreferenceStore2.getInstance(context).putBoolean("dpb_ida", cache.flagB)
                // Run last, so the switches show the new cached value.
                fragment.refreshSwitchStates()
            }
        }
    }
}
