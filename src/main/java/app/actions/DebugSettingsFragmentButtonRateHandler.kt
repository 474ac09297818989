/*
 * Opens the app's own store listing through a market: link built from the package name.
 */
package app.actions

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import priritix.zero.fastingtracker.weightloss.utils.debug.DebugSettingsFragment

/** "Rate up" on the debug page ([kind] 6): opens the app's store page. */
class DebugSettingsFragmentButtonRateHandler(private val fragment: DebugSettingsFragment, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // Does nothing once the fragment has no activity.
        val context = fragment.activity ?: return
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName)))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
