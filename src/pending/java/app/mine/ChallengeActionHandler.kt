/*
 * Callback whose branch selects one of two unrelated jobs. Branch 0 receives a backup outcome as a
 * Boolean, hides the loading dialog, and either shows the BackupResult text on the holder or a
 * failure toast. Any other branch handles joining on ChallengeStartActivity. It logs a join event
 * keyed by form type and plan index and resets reminders for fasting or feeding forms. It logs
 * start events when the challenge is not locked, then either warns about a running challenge or
 * starts the new one.
 */
package app.mine

import android.widget.Toast
import app.analytics.ChallengeAnalytics
import app.analytics.EventLogger
import app.analytics.ReminderSender
import app.backup.BackupResult
import app.dialog.DialogManager
import app.dialog.MessageDialogFragment2
import app.model.ChallengeModel
import payload.PayloadEncoder
import app.repository.ChallengeManager
import app.repository.UserProfileStore
import app.version.FloatCallback
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeStartActivity

class ChallengeActionHandler(
    val branch: Int,
    val target: Any,
    val extra: Any,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (branch) {
            0 -> {
                // p1 must be a non-null Boolean here, or the cast throws.
                val ok = p1 as Boolean
                DialogManager.setLoading(false)
                val holder = target as MineMedalAndLoginViewHolder
                if (ok) {
                    // extra is cast to BackupResult only on success, so the failure path does not
                    // depend on its type.
                    holder.backupStatusView().text = (extra as BackupResult).displayText()
                } else {
                    Toast.makeText(
                        holder.itemView.context,
                        holder.itemView.context.resources.getString(R.string.string_fail),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            else -> {
                val activity = target as ChallengeStartActivity
                val joinAnalytics = ChallengeAnalytics.Companion.getInstance(activity)
                val joinPage = activity.planIndex()
                val formType = activity.formType()
                val joinContext = joinAnalytics.context
                // The join tracker follows the form type. For example, PLAN_TWO with plan index 3
                // logs Plan2_3_join, while CHALLENGE_LIST and CHALLENGE_DETAIL both log
                // Plan_3_join through trackChallenge.
                if (formType == ChallengeStartActivity.FormType.PLAN_ONE) {
                    EventLogger.trackPlan(joinContext, "Plan1_${joinPage}_join")
                } else if (formType == ChallengeStartActivity.FormType.PLAN_TWO) {
                    EventLogger.trackPlan(joinContext, "Plan2_${joinPage}_join")
                } else if (formType != ChallengeStartActivity.FormType.CHALLENGE_LIST &&
                    formType != ChallengeStartActivity.FormType.CHALLENGE_DETAIL
                ) {
                    // Any other form type that is neither FASTING nor FEEDING logs no join event.
                    if (formType == ChallengeStartActivity.FormType.FASTING) {
                        EventLogger.trackChallengeFasting(joinContext, "Plan_${joinPage}_join")
                    } else if (formType == ChallengeStartActivity.FormType.FEEDING) {
                        EventLogger.trackChallengeFeeding(joinContext, "Plan_${joinPage}_join")
                    }
                } else {
                    EventLogger.trackChallenge(joinContext, "Plan_${joinPage}_join")
                }
                // Reminder updates run only for fasting and feeding forms, after the join event
                // has been logged.
                if (activity.formType() == ChallengeStartActivity.FormType.FASTING ||
                    activity.formType() == ChallengeStartActivity.FormType.FEEDING
                ) {
                    ReminderSender.update(activity, PayloadEncoder.decode("", ""), true)
                    ReminderSender.update(activity, PayloadEncoder.decode("", ""), false)
                    ReminderSender.clear(activity, PayloadEncoder.decode("", ""))
                }
                // Start events are skipped while the challenge is locked for this user
                var locked = true
                // The challenge stays locked only when the model has isShowFinishDialog set and
                // the user is not VIP; every other case unlocks it.
                if ((extra as ChallengeModel).isShowFinishDialog) {
                    UserProfileStore.getInstance(activity)
                    if (UserProfileStore.isVip(activity)) {
                        locked = false
                    }
                } else {
                    locked = false
                }
                if (!locked) {
                    val analytics = ChallengeAnalytics.Companion.getInstance(activity)
                    val page = activity.planIndex()
                    val s = analytics.currentState()
                    val one = analytics.stateOne
                    val context = analytics.context
                    // The start-event tracker follows the analytics state, not the form type, and
                    // a state that matches none of the four logs nothing.
                    if (s == one) {
                        EventLogger.trackPlan(context, "process_${page}_start")
                    } else if (analytics.currentState() == analytics.stateTwo) {
                        EventLogger.trackChallenge(context, "process_${page}_start")
                    } else if (analytics.currentState() == analytics.stateThree) {
                        EventLogger.trackChallengeFasting(context, "process_${page}_start")
                    } else if (analytics.currentState() == analytics.stateFour) {
                        EventLogger.trackChallengeFeeding(context, "process_${page}_start")
                    }
                }
                val running = ChallengeManager.Companion.getInstance(activity).runningChallenge()
                // A non-negative index means another challenge is running, which counts as a
                // conflict; a negative index lets the new challenge start directly.
                if (running.index >= 0) {
                    // Conflict events use the same state mapping as the start events with a
                    // _start_conflict suffix, and they are also skipped while locked.
                    if (!locked) {
                        val analytics = ChallengeAnalytics.Companion.getInstance(activity)
                        val page = activity.planIndex()
                        val s = analytics.currentState()
                        val one = analytics.stateOne
                        val context = analytics.context
                        if (s == one) {
                            EventLogger.trackPlan(context, "process_${page}_start_conflict")
                        } else if (analytics.currentState() == analytics.stateTwo) {
                            EventLogger.trackChallenge(context, "process_${page}_start_conflict")
                        } else if (analytics.currentState() == analytics.stateThree) {
                            EventLogger.trackChallengeFasting(context, "process_${page}_start_conflict")
                        } else if (analytics.currentState() == analytics.stateFour) {
                            EventLogger.trackChallengeFeeding(context, "process_${page}_start_conflict")
                        }
                    }
                    val title = activity.resources.getString(R.string.fasting_ongoing_title)
                    val summary = activity.resources.getString(R.string.fasting_ongoing_summary)
                    val dialog = MessageDialogFragment2.Companion.newInstance(title, summary)
                    // The dialog's listener receives the activity and the running challenge, and
                    // this path never calls startChallenge.
                    dialog.setListener(FloatCallback(activity, running))
                    dialog.showDialog(activity.supportFragmentManager)
                } else {
                    activity.startChallenge()
                }
            }
        }
    }
}
