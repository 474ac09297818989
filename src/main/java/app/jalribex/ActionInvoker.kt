/*
 * Runs one of five screen actions for a single-argument callback, chosen by kind, by casting the
 * stored target and the incoming argument to the types that branch expects. Kinds 0 to 3 start a
 * coroutine on a details screen, open a three-option feedback dialog, handle a water tip
 * confirmation, and refresh a hunger history list; any other kind opens a medal detail list. If
 * kind, target and argument don't match, the first cast throws ClassCastException. Every branch
 * returns Unit.
 */
package app.jalribex

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

import app.analytics.AnalyticsLogger2.EventLogger
import app.dialog.FeedbackActionDialog
import app.listeners.FeedbackFirstOptionListener
import app.listeners.FeedbackSecondOptionListener
import app.listeners.FeedbackThirdOptionListener
import app.model.HungerLog
import app.repository.MedalManager
import app.text.Strings
import priritix.zero.fastingtracker.weightloss.page.MainActivity
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingNewFeedBackActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment6
import priritix.zero.fastingtracker.weightloss.page.hunger.HungerAllHistoryActivity
import priritix.zero.fastingtracker.weightloss.page.medal.MedalDetailListActivity
import priritix.zero.fastingtracker.weightloss.page.medal.MedalListActivity
import priritix.zero.fastingtracker.weightloss.page.water.WaterActivity

// Shared callback; `kind` selects which screen action runs on `target`.
class ActionInvoker(val target: Any, val kind: Int) : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? {
        val target = this.target
        when (this.kind) {
            0 -> {
                p1 as View
                val activity = target as JalriBexDetailsActivity
                // The job runs in the activity's lifecycleScope, so it is cancelled when the
                // activity is destroyed.
                activity.lifecycleScope.launch(block = JalriBexDetailsJob(activity, null))
                return Unit
            }
            1 -> {
                // The argument must be a boxed Int; this position is handed to all three option
                // listeners.
                val position: Int = p1 as Int
                val activity = target as FastingNewFeedBackActivity
                val dialog = FeedbackActionDialog.create(activity)
                // All three listeners capture the same position and activity, so any option the
                // user taps acts on that one entry.
                dialog.setFirstOptionListener(FeedbackFirstOptionListener(position, activity))
                dialog.setSecondOptionListener(FeedbackSecondOptionListener(position, activity))
                dialog.setThirdOptionListener(FeedbackThirdOptionListener(position, activity))
                dialog.show()
                return Unit
            }
            2 -> {
                p1 as View
                val fragment = target as ProcessingFragment6
                // Nothing happens unless the fragment is hosted by MainActivity. The activity is
                // read again below with a null check before the flag is set and the event is
                // logged.
                if (fragment.activity is MainActivity) {
                    MainActivity.onWaterTipsConfirmed(fragment.activity as MainActivity)
                    val activity = fragment.activity
                    if (activity != null) {
                        // This sets a static flag on WaterActivity before the analytics event is
                        // sent.
                        WaterActivity.launchedFromMain = true
                        EventLogger.trackFastingClickDetails(activity, Strings.decode("", ""))
                    }
                }
                return Unit
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val list = p1 as ArrayList<HungerLog>
                val activity = target as HungerAllHistoryActivity
                // An empty list shows the placeholder image and hides the list. With 0 entries the
                // image is visible; with 3 entries the list is visible.
                if (list.size <= 0) {
                    activity.emptyImageView.visibility = View.VISIBLE
                    activity.recyclerView.visibility = View.GONE
                } else {
                    activity.emptyImageView.visibility = View.GONE
                    activity.recyclerView.visibility = View.VISIBLE
                }

                val adapter = activity.adapter
                val itemsList = adapter.dataList
                // The adapter's own list is cleared and refilled in place instead of being
                // reassigned, and then the whole data set is redrawn.
                itemsList.clear()
                itemsList.addAll(list)
                adapter.notifyDataSetChanged()
                // Scroll to the requested entry once, then clear the request.
                if ((activity.pendingId ?: -1L) >= 0L) {
                    // A null pendingId counts as -1, so no scroll happens. For example, pendingId
                    // 1700 matching the entry at index 3 scrolls to 3 and resets the id, so later
                    // entries are compared against -1.
                    list.forEachIndexed { index, hungerLog ->
                        if (hungerLog.date == activity.pendingId) {
                            activity.recyclerView.scrollToPosition(index)
                            activity.pendingId = -1L
                        }
                    }
                }
                return Unit
            }
            else -> {
                // In the default branch the argument must be a MedalSection. It is passed as an
                // extra along with the activity's fromType.
                val medalSection = p1 as MedalManager.MedalSection
                val activity = target as MedalListActivity
                val fromType = activity.fromType
                val intent = Intent(activity, MedalDetailListActivity::class.java)
                intent.putExtra(Strings.decode("", ""), medalSection)
                intent.putExtra(Strings.decode("", ""), fromType)
                activity.startActivity(intent)
                return Unit
            }
        }
    }
}
