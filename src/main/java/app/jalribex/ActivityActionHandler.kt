/*
 * A function object whose invoke branches on the type fixed at construction. Type 0 closes a
 * ConfirmDialog and finishes JalriBexDetailsActivity from a coroutine, 1 logs an event and opens
 * the status screen from a fragment's host, 2 handles a tap on a medal list item, 3 opens the food
 * name edit dialog, and any other value finishes ChallengeNewActivity. Each branch casts target,
 * and for 0 and 2 also param, to its own type, so type and target must be paired correctly or the
 * cast throws ClassCastException. Every branch returns Unit.
 */
package app.jalribex

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.galnevel.FoodNameInputCallback
import app.analytics.EventLogger
import app.analytics.EventTracker
import app.analytics.MedalEventTracker
import app.dialog.ConfirmDialog
import app.dialog.InputDialog
import app.dialog.MedalDialogFragment
import app.dialog.MedalInfoDialog
import app.medal.MedalResultAction
import app.medal.MedalResultCallback
import app.medalprogress.MedalProgressCoroutine
import app.repository.MedalManager
import app.repository.MedalProgressManager
import app.text.Strings
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeNewActivity
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment2
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.status.FastingStatusActivity
import priritix.zero.fastingtracker.weightloss.page.medal.MedalDetailListActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Click and dialog actions of several screens, chosen by [type]
internal class ActivityActionHandler(val target: Any, val type: Int) : (Any?) -> Any? {
    /**
     * param is read only by branches 0 and 2; the other branches ignore it.
     */
    override operator fun invoke(param: Any?): Any? {
        when (type) {
            0 -> {
                // The dialog is dismissed before the finishing coroutine is launched.
                val dialog = param as ConfirmDialog
                dialog.dismiss()
                val activity = target as JalriBexDetailsActivity
                // Launched in the activity's lifecycleScope, so it is cancelled if the activity is
                // destroyed first; null is passed as the second argument.
                activity.lifecycleScope.launch(block = FinishWithResultCoroutine(activity, null) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            1 -> {
                // activity is null when the fragment is not attached, and then nothing is logged
                // or started.
                val activity = (target as FastingProcessingFragment2).activity
                if (activity != null) {
                    EventTracker.logEvent(activity, Strings.decrypt("", ""))
                    FastingStatusActivity.start(14, activity)
                }
                return Unit
            }
            2 -> {
                val item = param as MedalManager.MedalItem
                // Used only for click tracking here; the logging chain below checks the event
                // category again.
                val isEventMedal = MedalManager.isEventMedal(item.medal.id)
                val activity = target as MedalDetailListActivity
                val medal = item.medal
                if (isEventMedal) {
                    MedalEventTracker.trackMedalClick(activity, medal.id)
                }
                // Medals that fail this key check skip both progress logging and the progress
                // paths and get a MedalInfoDialog instead.
                if (MedalDialogFragment.isMedalKey(medal.id)) {
                    if (activity.listParams.isPrimary) {
                        // -1: logged without a progress value, -2: nothing to log
                        val progress: Int
                        // The order of checks decides the category: count is tested before event,
                        // and event before duration, so a medal matching several takes the first;
                        // a count medal logs its getCountProgress value.
                        if (MedalManager.isCountMedal(medal.id)) {
                            progress = MedalProgressManager.getInstance(activity).getCountProgress(medal.id)
                        } else if (MedalManager.isEventMedal(medal.id)) {
                            progress = -1
                        } else if (MedalManager.isDurationMedal(medal.id)) {
                            progress = MedalProgressManager.getInstance(activity).getDurationProgress(medal.id)
                        } else {
                            progress = -2
                        }
                        if (progress != -2) {
                            if (progress != -1) {
                                EventLogger.getInstance(activity).logValue(Strings.decrypt("", ""), progress)
                            } else {
                                EventLogger.getInstance(activity).logValue(Strings.decrypt("", ""), -1, true)
                            }
                        }
                    }
                    // This chain tests duration before count, and event medals fall through to
                    // MedalDialogFragment; progress is read again rather than reused from the
                    // logging step.
                    if (MedalManager.isDurationMedal(medal.id)) {
                        val progress = MedalProgressManager.getInstance(activity).getDurationProgress(medal.id)
                        val result = MedalResultCallback(item, activity)
                        // Progress is read on the calling thread, then MedalProgressCoroutine runs
                        // on the IO dispatcher with MedalResultCallback as its result handler.
                        CoroutineScope(Dispatchers.IO).launch { MedalProgressCoroutine(activity, progress, result).invoke() }
                    } else if (MedalManager.isCountMedal(medal.id)) {
                        val progress = MedalProgressManager.getInstance(activity).getCountProgress(medal.id)
                        // Count medals hand their result to MedalResultAction with type 0 instead.
                        val result = MedalResultAction(0, item, activity)
                        CoroutineScope(Dispatchers.IO).launch { MedalProgressCoroutine(activity, progress, result).invoke() }
                    } else {
                        val dialog = MedalDialogFragment.newInstance(item, activity.listParams)
                        dialog.show(activity.supportFragmentManager)
                    }
                } else {
                    // A missing detail gives a duration of 0L.
                    val medalData = MedalInfoDialog.MedalData(medal, item.progress, item.detail?.durationMillis ?: 0L, null)
                    val dialog = MedalInfoDialog()
                    val bundle = Bundle()
                    // The data goes in the fragment arguments bundle, which the framework keeps
                    // across fragment recreation.
                    bundle.putSerializable(Strings.decrypt("", ""), medalData)
                    dialog.arguments = bundle
                    dialog.show(activity.supportFragmentManager)
                }
                // Runs on every path of this branch right after the dialog is shown or the IO
                // coroutine is launched, not when that coroutine ends.
                activity.setProcessing(false)
                return Unit
            }
            3 -> {
                val activity = target as GalneVelDetailsActivity
                // When editing is disabled the tap does nothing.
                if (activity.isEditEnabled) {
                    EventLogger.getInstance(activity).logNameEditClick()
                    val title = activity.getString(2131821224)
                    // The current name is both the initial text and the hint;
                    // FoodNameInputCallback handles the confirmed input.
                    InputDialog.create(activity, title, activity.foodNameView.text.toString(), "",
                            hint = activity.foodNameView.text.toString(), onConfirm = FoodNameInputCallback(activity)).show()
                }
                return Unit
            }
            else -> {
                (target as ChallengeNewActivity).finish()
                return Unit
            }
        }
    }
}
