/*
 * Runs one of four deferred tasks chosen by the kind fixed at construction, casting target per
 * branch. One task resets a plan tab list, one finishes the intro guide and opens the main screen,
 * one hands a target to an external routine, and any other kind resumes camera scanning.
 */
package app.ui.listeners

import priritix.zero.fastingtracker.weightloss.dialog.DialogFlags
import priritix.zero.fastingtracker.weightloss.page.MainActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.CameraScanFoodActivity3
import priritix.zero.fastingtracker.weightloss.page.start.GuideIntroActivity

import app.ads2.AdManager
import app.analytics.EventLogger
import app.analytics.NotifyGuideStore
import app.backup.SyncManager
import app.helpers.Strings
import app.repository.AppPreferences2

/**
 * Runnable shared by several screens; [kind] selects which task runs on [target].
 */
class DeferredTask(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val adapter = (target as PlanTabsFragment).tabAdapter
                // Items are cleared first, and then QueuedTask kind 1 is posted to the adapter's
                // view, so it runs on a later pass of that view's message queue. A null adapter or
                // view skips the affected step.
                adapter?.items?.clear()
                adapter?.attachedView?.post(QueuedTask(adapter, 1))
            }
            1 -> {
                // Leaves the intro guide and opens the main screen
                val activity = target as GuideIntroActivity
                // Sync is initialised before it is started.
                SyncManager.init(activity)
                SyncManager.startSync(activity)
                AdManager.getInstance(activity).preload()
                AppPreferences2.getInstance(activity).markGuideFinished(activity)
                // finish() only schedules the close, so the activity remains usable as a context
                // for the logging and the MainActivity start below.
                activity.finish()
                EventLogger.logGuideEvent(activity, Strings.decode("", ""))
                EventLogger.logFunnelEvent(activity, Strings.decode("", ""))
                NotifyGuideStore.getInstance(activity).setSource(Strings.decode("", ""))
                NotifyGuideStore.getInstance(activity).setStep(2)
                // Both dialog flags are set before MainActivity starts, so the new screen can read
                // them.
                DialogFlags.pendingRate = true
                DialogFlags.fromGuide = true
                MainActivity.start(activity, true, false, false)
            }
            2 -> com.inmobi.media.f0_2.b(target as com.inmobi.media.d_2)
            else -> {
                (target as CameraScanFoodActivity3).isScanning = false
                (target as CameraScanFoodActivity3).resumeScan()
            }
        }
    }
}
