/*
 * Runs one of four actions chosen by kind and returns Unit in each case. Kind 0 opens the detail
 * screen for an analysis card, and kind 1 replaces the fasting finish dialog. Kind 2 opens a
 * hunger record dialog for the HungerLog passed as the argument. Any other kind forwards to the
 * YGuideTopView listener's top click when a listener is set.
 */
package app.binding

import app.analysis.AnalysisItem
import app.base.BaseActivity
import app.dialog.HungerRecordDialog
import app.feature.DetailLauncher
import app.helpers.ContextHelper
import app.model.HungerLog
import app.text.Decoder
import app.analytics.AnalyticsTracker
import app.analytics.EventLogger
import app.util.EventReporter
import app.util.LaunchSource
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingFinishDialog
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment
import priritix.zero.fastingtracker.weightloss.page.hunger.HungerAllHistoryActivity
import priritix.zero.fastingtracker.weightloss.views.YGuideTopView

class ActionLambda(@JvmField val target: Any, @JvmField val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val holder = target as AnalysisCardBinder
            val context = ContextHelper.contextOf(holder.itemView, "getContext(...)", "context")
            AnalyticsTracker.track(context, AnalyticsTracker.AnalyticsEvent.DAILY_CARD_CLICK)
            val activity = holder.itemView.context as? BaseActivity
            // Without a BaseActivity context or an analysis item, the click is only tracked.
            // Otherwise the item is opened at index 0 of a one-element list.
            if (activity != null && holder.analysisItem != null) {
                val list = ArrayList<AnalysisItem>()
                list.add(holder.analysisItem!!)
                DetailLauncher.open(activity, list, 0, LaunchSource.ANALYSIS_CARD, false)
            }
            Unit
        }
        1 -> {
            val fragment = target as FastingProcessingFragment
            val activity = fragment.activity
            // A fragment with no activity does nothing, which also keeps requireActivity below
            // from throwing.
            if (activity != null) {
                EventLogger.logFastingEvent(activity, Decoder.decode("", ""))
                EventReporter.report(activity, Decoder.decode("", ""))
                // Any dialog already held is dismissed first, so a replaced dialog is not left
                // showing.
                fragment.finishDialog?.dismissDialog()
                val progress = fragment.progressView().progress
                val finishAnimProgress = fragment.finishView().finishAnimProgress
                // The new dialog takes the progress values as they are at click time.
                val dialog = FastingFinishDialog.newInstance(progress, finishAnimProgress, fragment.isCompleted)
                fragment.finishDialog = dialog
                dialog.showDialog(fragment.requireActivity().supportFragmentManager)
            }
            Unit
        }
        2 -> {
            val record = p1 as HungerLog
            val activity = target as HungerAllHistoryActivity
            HungerRecordDialog.create(activity, HungerAllHistoryActivity.RecordDialogListener(activity, record)).show()
            Unit
        }
        else -> {
            (target as YGuideTopView).listener?.onTopClick()
            Unit
        }
    }
}
