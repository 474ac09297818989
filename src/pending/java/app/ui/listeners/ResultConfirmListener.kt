package app.ui.listeners

import app.analytics.AnalyticsLogger2
import analytics.PassingRateTracker
import analytics.PremiumStateManager
import app.analytics.ReminderSender
import appwidgets.AppWidgetUpdater
import priritix.zero.fastingtracker.weightloss.page.fasts.ResultActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment
import common.PreferenceProvider
import app.ads2.TextBuilder
import app.repository.FastingManager
import strings.Strings
import app.dialog.TextActionDialogFragment
import widgets.WidgetUpdater

class ResultConfirmListener(private val activity: ResultActivity) :
    TextActionDialogFragment.ActionListener {
    override fun onConfirm() {
        if (activity.isEdited()) {
            ResultActivity.showUnsavedDialog(activity)
            return
        }

        activity.trackEvent(Strings.decode("", ""))


        activity.historyModel?.also {
            it.userNotes = activity.editText.text?.toString() ?: ""

            it.feelingType = activity.feeling
            AnalyticsLogger2.trackPassingResult(
                activity,
                Strings.decode("", ""),
                it.fastingPlanModel.planType
            )

            val passingRate = PassingRateTracker.getInstance(activity)
            val planType = it.fastingPlanModel.planType
            val lastRecord = passingRate.currentRecord()
            passingRate.pendingRecord = ""
            val appContext = passingRate.appContext
            PassingRateTracker.Storage.getInstance(appContext).putString(Strings.decode("", ""), "")
            if (passingRate.isEnabled() &&
                !passingRate.reportedFlags().optBoolean(Strings.decode("", ""), false) &&
                !passingRate.reportedFlags().optBoolean(Strings.decode("", ""), false)
            ) {
                passingRate.reportedFlags().put(Strings.decode("", ""), true)
                val storage = PassingRateTracker.Storage.getInstance(appContext)
                storage.putString(Strings.decode("", ""), passingRate.reportedFlags().toString())
                if (passingRate.shouldReport()) {
                    val planName = planType.name
                    val formattedRecord = PassingRateTracker.formatRecord(lastRecord)
                    val builder = StringBuilder()
                    TextBuilder.append("", "", planName, builder)
                    AnalyticsLogger2.trackPassingRate(
                        appContext,
                        builder.append(Strings.decode("", "")).append(formattedRecord).toString()
                    )
                }
            }
        }

        WidgetUpdater.update(activity)
        AppWidgetUpdater.update(activity)

        if (ProcessingFragment.showWidget) {
            AnalyticsLogger2.trackWidgetFirstEndTwo(activity)
            ProcessingFragment.showWidget = false
        }
        AnalyticsLogger2.trackWidgetFirstEndOne(activity)


        if (PreferenceProvider.getInstance(activity).getBoolean(Strings.decode("", ""), false)) {
            ReminderSender.SenderActions.postDeduped(
                activity, Strings.decode("", ""), true
            )

            ReminderSender.SenderActions.postDeduped(
                activity, Strings.decode("", ""), false
            )
        }


        PremiumStateManager.getInstance(activity)
            .logFastingComplete(false)


        val instance = FastingManager.getInstance(activity)
        instance.cancelFasting(activity, activity.historyModel, false)
        activity.finished = true
    }

    override fun onCancel() {

    }
}
