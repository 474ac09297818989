package app.ui.callbacks

import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.analytics.EventTracker
import app.dialog.SimpleDialogFragment

class LanguagePopupTask(
    val owner: DailyFragment,
    val activity: FragmentActivity
) : Runnable {

    override fun run() {
        if (!owner.x()) return
        if (activity.isFinishing || activity.supportFragmentManager.L()) return
        val tag = SimpleDialogFragment::class.java.simpleName
        val existing = activity.supportFragmentManager.findFragmentByTag(tag)
        if (existing != null && existing.x()) return

        val dialog = SimpleDialogFragment()
        dialog.l0(activity.supportFragmentManager, SimpleDialogFragment::class.java.simpleName)

        // Analytics: trackcard_all / languagepopup_show
        Log.e("WIDGETS_TRACK_EVENTS", "sendTrackCardSelectAddSuccess: trackcard_all languagepopup_show")
        EventTracker.instance.ensureInitialized(activity)
        EventTracker.logEvent(activity, "trackcard_all", "languagepopup_show", true)
    }
}
