/*
 * On a click, writes false under nine fixed keys in PreferenceStore2, drops the cached
 * FastingFlagCache instance, then shows a short confirmation toast.
 */
package app.helpers

import android.view.View
import android.widget.Toast
import app.ui2.PreferenceStore2
import priritix.zero.fastingtracker.weightloss.utils.debug.FastingFlagCache

/** The debug page's reset button: turns every debug switch off (they are read anew). */
class DebugResetListener : View.OnClickListener {
    override fun onClick(view: View) {
        val context = view.context
        val store = PreferenceStore2.getInstance(context)
        for (key in listOf("dpb_id2", "dpb_ida", "dpb_idd", "dpb_ide", "dpb_idf", "dpb_idg", "dpb_idh", "dpb_idi", "dpb_idet")) {
            store.putBoolean(key, false)
        }
        // The cache is dropped only after all the writes, so a later read sees every switch off.
        FastingFlagCache.instance = null
        Toast.makeText(context, priritix.zero.fastingtracker.weightloss.R.string.debug_reset_done, Toast.LENGTH_SHORT).show()
    }
}
