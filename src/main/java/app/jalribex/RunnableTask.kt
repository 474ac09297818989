/*
 * Runs one of four deferred actions, picked by kind, against a target cast to the type that kind
 * expects. Kind 0 refreshes the search list and syncs the selection panel. Kind 1 closes an action
 * sheet session and cancels its completer when no result arrived. Kind 2 marks a scroll helper
 * done and dispatches, and any other kind repositions a view inside a bottom sheet.
 */
package app.jalribex

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.BaseDialog
import app.dialog.ContentBottomSheet
import app.dispatch.ActionSheet
import app.ui2.ScrollHelper
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexSearchActivity

class RunnableTask(
    val target: Any,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val activity = target as JalriBexSearchActivity
                // Skips the refresh when the activity is finishing or destroyed, since a posted
                // task can run after the screen has gone.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    val adapter = activity.adapter
                    adapter.refresh(true)
                    // The panel receives each adapter item's id and flags as pairs, in adapter
                    // order, read after the refresh.
                    activity.selectionPanel().refreshFoods(adapter.items.map { Pair(it.id, it.flags) })
                }
            }
            1 -> {
                val actionSheet = target as ActionSheet.ActionSheetListener
                // The session is closed whether or not a result exists; only the cancellation
                // depends on result being null.
                actionSheet.session?.close()
                if (actionSheet.result == null) {
                    // Mark the completer as cancelled and release its references once the future is cancelled
                    val helper = actionSheet.completer
                    helper.setCancelled()
                }
            }
            2 -> {
                val sc = target as ScrollHelper
                sc.isDone = true
                sc.dispatch(true)
            }
            else -> {
                val sheet = target as ContentBottomSheet
                try {
                    val view = sheet.findViewById<View>(2131233865)
                    if (view != null) {
                        val params = view.layoutParams as ConstraintLayout.LayoutParams
                        // The bias is one minus the scaled fraction; a returned fraction of 0.55
                        // gives a bias of 0.45.
                        params.verticalBias = 1 - BaseDialog.scaledFraction(sheet.context, 0.55f)
                        view.layoutParams = params
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
