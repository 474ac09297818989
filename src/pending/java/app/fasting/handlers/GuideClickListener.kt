/*
 * Handles a click whose behaviour depends on the position fixed at construction. Position 0 casts
 * the host to CreateFastRecordlActivity and checks the first period of its plan in order: rounded
 * start against end, start against now, a logged fast near the start, end against now, then a
 * logged fast at the end. Each check can end the click by opening the record or showing a dialog.
 * Any other position casts the host to GuideIntroActivity, logs guide analytics, resets the ad
 * callback and moves on to YGuideGoalActivity. In either branch, a host of the other type throws
 * ClassCastException.
 */
package app.fasting.handlers

import android.view.View
import app.ads2.AdManager
import app.analytics.AnalyticsLogger
import app.analytics.AnalyticsLogger2
import app.analytics.NotificationTracker
import app.analytics.ReminderSender
import app.base.ActivityHost
import app.challenge.DurationListener
import app.dialog.ConfirmDialogFragment
import app.repository.FastingLogRepository
import app.text.Strings
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.CreateFastRecordlActivity
import priritix.zero.fastingtracker.weightloss.page.start.GuideIntroActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideGoalActivity

class GuideClickListener(
    private val activity:ActivityHost,
    private val position: Int
) : (View) -> Unit {

    override fun invoke(view:View) {
        when (position) {
            0 -> {
                val fastingActivity = activity as CreateFastRecordlActivity
                // Only modes 3 and 4 post the notification, and the checks below run whether or
                // not it was posted.
                val isFast = fastingActivity.mode == 3 || fastingActivity.mode == 4
                if (isFast) {
                    ReminderSender.SenderActions.postNotification(fastingActivity, Strings.decode("", ""))
                }
                // Start and end compared after rounding down to whole minutes
                val startTime =
                    fastingActivity.planModel.periodModelList[0].startTimestamp / 1000 / 60 * 60 * 1000
                // Example: 125_500 ms becomes 125 s, then 2 min, then 120 s, then 120_000 ms.
                val endTime =
                    fastingActivity.planModel.periodModelList[0].endTimestamp / 1000 / 60 * 60 * 1000
                // Only a start in a later minute than the end ends the click. A raw start of
                // 125_500 and an end of 120_000 round to the same minute and pass.
                if (startTime > endTime) {
                    return
                }
                // The unrounded values are used from here on.
                val startTimestamp = fastingActivity.planModel.periodModelList[0].startTimestamp
                val endTimestamp = fastingActivity.planModel.periodModelList[0].endTimestamp
                // A past start opens the record at once, so the conflict lookups below run only
                // for a start that is not yet past.
                if (fastingActivity.isBeforeNow(startTimestamp)) {
                    fastingActivity.openFastingRecord()
                    return
                }
                val repository = FastingLogRepository.getInstance(fastingActivity)

                // The lookup point is 998 ms after the start. The result's first value says
                // whether a logged fast conflicts, and its second value is handed to the dialog's
                // listener.
                val result = repository.findConflict(null, startTimestamp + 998)
                // Once the activity is destroyed, no dialog is shown and the end-time checks still
                // run.
                if (result.first && !fastingActivity.destroyed) {
                    ConfirmDialogFragment().apply {
                        listener = DurationListener(
                            fastingActivity,
                            result.second,
                            EventTracker2(fastingActivity)
                        )
                    }.show(fastingActivity.supportFragmentManager)
                    return
                }

                // The end is compared with now only after the start found no conflict.
                if (fastingActivity.isBeforeNow(endTimestamp)) {
                    fastingActivity.openFastingRecord()
                    return
                }

                // The end is looked up exactly, with no offset.
                val endResult = FastingLogRepository.getInstance(fastingActivity)
                    .findConflict(null, endTimestamp)
                if (endResult.first && !fastingActivity.destroyed) {
                    ConfirmDialogFragment().apply {
                        // This listener gets an InsightSource, while the start conflict uses an
                        // EventTracker2.
                        listener = DurationListener(
                            fastingActivity,
                            endResult.second,
                            InsightSource(fastingActivity)
                        )
                    }.let { fragment ->
                        fastingActivity.supportFragmentManager.let { fm -> fragment.show(fm) }
                    }
                    return
                }
                // This is reached only when both times are in the future and neither lookup
                // reported a conflict.
                fastingActivity.showConflictDialog()
            }
            else -> {
                // This local shadows the constructor's position. It becomes part of the event
                // label "next_$position".
                val position = Strings.decode("", "")
                val guideActivity = activity as GuideIntroActivity
                // The provider is initialised before the first event is logged through it.
                AnalyticsLogger.provider.init(guideActivity)
                AnalyticsLogger.logEventWithFirebase(guideActivity, "guide_new_user_flow_android",
                    "next_$position", true)
                AnalyticsLogger2.EventLogger.trackNewUserNextPage(guideActivity, Strings.decode("", ""))

                AnalyticsLogger2.EventLogger.trackGuideFeedback(guideActivity, Strings.decode("", ""))

                // The comparison with true also treats a null backupManager as not enabled.
                if (guideActivity.backupManager?.isEnabled != true) {
                    NotificationTracker.FACTORY.forContext(guideActivity).recordContentShown(Strings.decode("", ""))
                    NotificationTracker.FACTORY.forContext(guideActivity).setCount(0)
                }
                AdManager.factory.reset(guideActivity).clearCallback()
                // Finishing after the launch takes the intro screen off the back stack.
                YGuideGoalActivity.launch(guideActivity)
                guideActivity.finish()
            }
        }
    }

}
