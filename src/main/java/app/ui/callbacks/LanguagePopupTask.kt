/*
 * Shows a SimpleDialogFragment from a posted task, then logs a show event. It only does so when
 * the owning fragment is still added, the activity is not finishing, its state is not saved, and
 * no added dialog already uses the same tag.
 */
package app.ui.callbacks

import android.util.Log
import androidx.fragment.app.FragmentActivity
import tracking.EventTracker
import app.dialog.SimpleDialogFragment

class LanguagePopupTask(
    val owner: DailyFragment,
    val activity: FragmentActivity
) : Runnable {

    override fun run() {
        if (!owner.isAdded) return
        // Showing a dialog after the state has been saved would make the fragment commit throw
        // IllegalStateException.
        if (activity.isFinishing || activity.supportFragmentManager.isStateSaved) return
        val tag = SimpleDialogFragment::class.java.simpleName
        val existing = activity.supportFragmentManager.findFragmentByTag(tag)
        if (existing != null && existing.isAdded) return

        val dialog = SimpleDialogFragment()
        dialog.show(activity.supportFragmentManager, SimpleDialogFragment::class.java.simpleName)

        // Analytics: trackcard_all / languagepopup_show
        Log.e("WIDGETS_TRACK_EVENTS", "sendTrackCardSelectAddSuccess: trackcard_all languagepopup_show")
        EventTracker.instance.ensureInitialized(activity)
        EventTracker.logEvent(activity, "trackcard_all", "languagepopup_show", true)
    }
}
