/*
 * Acts as a one-argument function whose behaviour is chosen by kind, with target cast to a
 * different class in each branch, so a mismatched pair throws ClassCastException. Kind 0 opens the
 * weekly custom plan from a footer holder, 1 shows a start-time picker from a processing fragment,
 * 2 starts the explore-plan screen from a learn host, 3 fills a water timeline list with records,
 * and any other kind stores a weight as a fragment's progress. The argument p1 is cast per branch
 * too: a View, a record list or a nullable WeightModel.
 */
package app.fasting.view

import android.content.Intent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.ReminderSender
import app.dialog.BaseFastingFragment
import app.dialog.StartTimePickerDialog
import app.dialog.TimeMode
import app.fasting.ui.HistoryAdapter
import app.listeners.CounterRef
import app.listeners.DispatchRunnable
import app.listeners.DurationPickListener
import app.listeners.PendingDialogAction
import app.listeners.ProcessingDismissListener
import app.model.WeightModel
import app.repository.FastingManager
import app.text.Strings
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment6
import priritix.zero.fastingtracker.weightloss.page.learn.LearnHost
import priritix.zero.fastingtracker.weightloss.page.mine.TimeLineWaterActivity
import priritix.zero.fastingtracker.weightloss.page.plan.explore.ExplorePlanActivity

class ActionCallback(
    val target: Any,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val v = p1 as View
                (target as FooterViewHolder).toPlanListener?.openWeeklyCustomPlan()
            }
            1 -> {
                val v = p1 as View
                val counter = CounterRef(1)
                val fragment = target as ProcessingFragment6
                // Each guard returns without effect: the fragment must allow dialogs and hold no
                // secondDialog, and its activity must be live with the view lifecycle at least
                // RESUMED and no purchase load in progress.
                if (!fragment.canShowDialog()) return
                if (fragment.secondDialog != null) return
                val activity = fragment.activity ?: return
                val validState = !activity.isFinishing &&
                    !activity.isDestroyed &&
                    fragment.viewLifecycleOwner
                        .lifecycle
                        .currentState
                        .isAtLeast(Lifecycle.State.RESUMED)
                if (!validState) return
                if (fragment.iapHelper.isLoading()) return
                val host = fragment.activity ?: return
                val params = Strings.decode("", "")
                ReminderSender.postWithStatus(host, params)
                val customFastingPlan =
                    FastingManager.getInstance(host).customFastingPlan
                // The picker starts at the first period's start and cannot go before the plan's
                // dayStart; periods[0] throws if the custom plan has no periods.
                val fastingPlanPeriod = customFastingPlan.periods[0]
                val fastStart = fastingPlanPeriod.start
                val dayStart = customFastingPlan.dayStart()
                val dialog = StartTimePickerDialog(
                    activity = host,
                    initialTime = fastStart,
                    callback = DurationPickListener(
                        fragmentRef = fragment,
                        fastStartTime = fastingPlanPeriod.start,
                        activityRef = host,
                    ),
                    mode = TimeMode.DEFAULT,
                    minTime = dayStart,
                )
                dialog.setupViews()
                // Storing the dialog here makes the secondDialog guard above reject further taps
                // while it is set.
                fragment.secondDialog = dialog
                dialog.setOnDismissListener(
                    ProcessingDismissListener(
                        fragmentRef = fragment,
                        counter = counter,
                    ),
                )
                val decorView = activity.window?.decorView
                val onDismissAction = PendingDialogAction(
                    fragmentRef = fragment,
                    activityRef = activity,
                    dialog = dialog,
                )
                if (decorView == null) return
                // onDismissAction runs at once when the decor view is attached to a window;
                // otherwise it is posted to the view, which holds it until attachment.
                if (decorView.isAttachedToWindow) {
                    onDismissAction.invoke()
                } else {
                    decorView.post(DispatchRunnable(onDismissAction, 0))
                }
            }
            2 -> {
                val view = p1 as View
                val host = (target as LearnHost).activity ?: return
                host.startActivity(Intent(host, ExplorePlanActivity::class.java))
            }
            3 -> {
                val records = p1 as ArrayList<Any?>
                val activity = target as TimeLineWaterActivity
                // An empty list shows emptyView and hides the list, leaving any earlier adapter in
                // place.
                if (records.isEmpty()) {
                    activity.emptyView.visibility = View.VISIBLE
                    activity.recyclerView.visibility = View.GONE
                } else {
                    activity.adapter = HistoryAdapter(activity)
                    activity.recyclerView.layoutManager =
                        LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                    activity.recyclerView.adapter = activity.adapter
                    // Fast scrolling is turned on only above 50 records: 51 enables it, 50 leaves
                    // it off.
                    activity.recyclerView.setFastScrollEnabled(records.size > 50)
                    if (records.isNotEmpty()) {
                        val adapter = activity.adapter
                        // A fresh adapter is built on every non-empty call, given records, and
                        // then told to redraw all rows.
                        adapter.items = records
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            else -> {
                // A null weight sets progress to null; otherwise the weight's weightKG value is
                // stored.
                val currentWeight = p1 as WeightModel?
                val progress = if (currentWeight != null) {
                    currentWeight.weightKG
                } else {
                    null
                }
                (target as BaseFastingFragment).progress = progress
            }
        }
    }
}
