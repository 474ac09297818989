/*
 * Confirms the result dialog. If the activity is still editing, it shows the save dialog and
 * stops. Otherwise it finishes the plan and refreshes both widget updaters. When a stored flag is
 * set, it posts two reminder actions. It then sets finished. Closing the dialog does nothing.
 */
package app.ui.listeners

import app.analytics.AnalyticsLogger2
import app.analytics.ReminderSender
import appwidgets.AppWidgetUpdater
import priritix.zero.fastingtracker.weightloss.page.fasts.ResultActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment
import app.ui2.PreferenceStore2 as PreferenceProvider
import app.ads2.TextBuilder
import app.repository.FastingManager
import app.text.Strings
import app.dialog.TextActionDialogFragment
import widgets.WidgetUpdater

class ResultConfirmListener(private val activity: ResultActivity) :
    TextActionDialogFragment.ActionListener {
    override fun onOpenSettings() {
        // Unsaved edits win: neither the plan nor the widgets are touched until the activity stops
        // editing.
        if (!activity.isNotEditing()) {
            activity.showSaveDialog()
            return
        }

        // This version's ResultActivity.finishPlan saves notes, feeling and weight, logs the plan and passing rate and ends the plan
        activity.finishPlan()

        WidgetUpdater.update(activity)
        AppWidgetUpdater.update(activity)



        // Both posts run only when the stored boolean is true, and they differ in the flag they
        // pass: true first, then false.
        if (PreferenceProvider.getInstance(activity).getBoolean(Strings.decode("", ""), false)) {
            ReminderSender.SenderActions.postDeduped(
                activity, Strings.decode("", ""), true
            )

            ReminderSender.SenderActions.postDeduped(
                activity, Strings.decode("", ""), false
            )
        }




        // Set last, after the plan is finished and the widgets are refreshed.
        activity.finished = true
    }

    override fun onClose() {

    }
}
