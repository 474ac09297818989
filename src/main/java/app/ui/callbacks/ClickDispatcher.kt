/*
 * Routes clicks from many screens through one View.OnClickListener: the integer kind fixed at
 * construction picks a branch in onClick, and that branch casts target to the type it expects and
 * runs that screen's action, such as logging events, opening an activity, toggling a feedback
 * option, confirming or dismissing a dialog, or deleting the signed-in account. The class keeps no
 * state besides target and kind, and each branch reads and writes fields of its target. A kind
 * paired with a target of another type throws ClassCastException at click time. Any kind not
 * matched by 0 to 11 falls to the NoticeDialog branch.
 */
package app.ui.callbacks

import app.analytics.EventLogger
import analytics.PlanEvents
import analytics.Tracker
import analytics.UserProperties
import android.content.Context
import android.content.Intent
import android.view.View
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import priritix.zero.fastingtracker.weightloss.page.MainActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingWaterFragment
import priritix.zero.fastingtracker.weightloss.page.medal.MedalListActivity
import priritix.zero.fastingtracker.weightloss.page.mine.TimeLineActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideChallengesActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideFoodAiHealthMetricsActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideLoseWeightTrackResultActivity
import priritix.zero.fastingtracker.weightloss.page.water.WaterActivity
import clicklog.ClickLog
import com.google.android.gms.tasks.Task
import app.lp.insight.ui.feedack.InsightFeedbackDialogActivity
import dialogs.ConfirmDialog
import dialogs.DeleteAccountDialog
import dialogs.NoticeDialog
import dialogs.SelectDialog
import eventlog.EventLog
import app.fasting.view.PlanCardHolder
import app.util2.FontManager
import insightkit.InsightEvents
import insightkit.ThemeManager
import login.DeleteUserListener
import app.model.FastingPlanModel
import pagelog.PageLog
import profile.DeleteResultCallback
import profile.TimelineItemHolder
import screenlog.ScreenLog
import app.text.Strings as StringCipher
import stats.StatsLogger
import app.text.Strings as Texts
import textutil.ErrorText
import types.Level

/** Click listener whose action on [target] is selected by [kind]. */
class ClickDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnClickListener {
    /**
     * The clicked view is ignored; the action depends only on target and kind.
     */
    override fun onClick(view: View?) {
        val target = this.target
        when (kind) {
            0 -> {
                // The cast is to a nullable type, so a null target passes it and the callback is
                // simply skipped.
                val callback = target as LevelCallback?
                if (callback != null) {
                    val level = Level.HIGH
                    // The second argument is one past HIGH's value, so if that value were 2 the
                    // callback would receive 3.
                    callback.invoke(level, level.value + 1)
                }
            }
            1 -> {
                val type = FastingPlanType.QUICK_FAST_CUSTOM
                // The click event is logged only when the card id is positive and the holder is in
                // mode 0, but the plan below is opened either way.
                val cardId = PlanEvents.getCardId(type)
                val holder = target as PlanCardHolder
                if (cardId > 0 && holder.mode == 0) {
                    // The event name is built by joining the card_click_ prefix with the card id.
                    val event = Texts.join("card_click_", cardId.toString())
                    PlanEvents.logClick(holder.itemView.context, event, false)
                }
                // With a null listener nothing opens, though the click may already have been
                // logged.
                holder.listener?.openQuickStartPlan(type)
            }
            // The target here must itself be a Context.
            2 -> MedalListActivity.start(target as Context, MedalListActivity.Source.HOME)
            3 -> {
                val fragment = target as ProcessingWaterFragment
                // The is-check is also false when the fragment has no activity, so a detached
                // fragment does nothing.
                if (fragment.activity is MainActivity) {
                    MainActivity.onWaterTipsConfirmed(fragment.activity as MainActivity)
                    val activity = fragment.activity
                    if (activity != null) {
                        // Only a shared flag on WaterActivity is set here; this branch starts no
                        // activity itself.
                        WaterActivity.launchedFromMain = true
                        Tracker.logEvent(activity, StringCipher.decode("", ""))
                    }
                }
            }
            4 -> {
                // findContext can return null, in which case no logging happens and no screen
                // opens.
                val context = (target as TimelineItemHolder).findContext()
                if (context != null) {
                    PageLog.record(context)
                    ScreenLog.record(context)
                    // The refresh flag is cleared before TimeLineActivity is started.
                    TimeLineActivity.needRefresh = false
                    context.startActivity(Intent(context, TimeLineActivity::class.java))
                }
            }
            5 -> (target as YGuideChallengesActivity).onNext(false)
            6 -> {
                val activity = target as YGuideFoodAiHealthMetricsActivity
                // Click and event logs are recorded before the guide is marked complete, and the
                // activity finishes only after every log call has used it.
                ClickLog.record(activity)
                EventLog.record(activity)
                // This version's guide pages store each answer as it is given; this step marks the guide done
                app.analytics.GuideTracker.getInstance(activity).markGuideComplete()
                EventLogger.getInstance(activity).logEvent(activity, StringCipher.decode("", ""), false)
                EventLogger.getInstance(activity).logOnce(StringCipher.decode("", ""))
                activity.finish()
            }
            7 -> (target as YGuideLoseWeightTrackResultActivity).goNext(false)
            8 -> {
                val activity = target as InsightFeedbackDialogActivity
                // The reason is logged only when the option is being turned on; deselecting logs
                // nothing. For article id 42 the value is "42_inaccurate_information".
                if (!activity.selected2) {
                    InsightEvents.log(
                        activity,
                        "insight_unhelp_reason",
                        "" + activity.article.id + "_inaccurate_information"
                    )
                    activity.config?.trackUnhelpfulReason(2, activity, activity.article, activity.from)
                }
                // The old state is kept so the icon is chosen from it, while color and typeface
                // below read the flipped field; both give the same pairing.
                val selected = activity.selected2
                activity.selected2 = !selected
                activity.icon2.setImageResource(if (!selected) 2131166403 else 2131166404)
                activity.label2.setTextColor(
                    activity.resources.getColor(
                        if (activity.selected2) {
                            // Four colors cover the combinations of the new selection state and
                            // dark mode.
                            if (ThemeManager.getInstance().isDarkMode(activity)) 2131034510 else 2131034509
                        } else {
                            if (ThemeManager.getInstance().isDarkMode(activity)) 2131034508 else 2131034507
                        },
                        null
                    )
                )
                activity.label2.typeface =
                    if (activity.selected2) FontManager.getInstance().bold else FontManager.getInstance().regular
                // Runs after the flip so the send button reflects the new selection.
                InsightFeedbackDialogActivity.updateSendButton(activity)
            }
            9 -> {
                val dialog = target as DeleteAccountDialog
                // Without a listener no deletion is attempted, but the dialog is still dismissed
                // below.
                val listener = dialog.listener
                if (listener != null) {
                    val holder = listener.holder
                    Tracker.logClick(holder.itemView.context, StringCipher.decode("", ""))
                    StatsLogger.log(holder.itemView.context, StringCipher.decode("", ""))
                    val fragment = holder.fragment
                    if (fragment != null) {
                        // The holder keeps the fragment's loading layout, which is shown when
                        // present.
                        val layout = fragment.loadingLayout
                        holder.loadingLayout = layout
                        if (layout != null) {
                            layout.visibility = View.VISIBLE
                        }
                    }
                    // Every failure path below reports through this callback with false and a
                    // message.
                    val complete = DeleteResultCallback(holder, listener.onFinish)
                    val loginManager = listener.loginManager
                    // Delete the signed-in Firebase user
                    try {
                        val user = loginManager.auth.currentUser
                        if (user != null) {
                            val task: Task<Void>? = user.delete()
                            // A null task, or a null result from adding the listener, is reported
                            // as failure at once; otherwise the outcome arrives later through
                            // DeleteUserListener.
                            if (task == null || task.addOnCompleteListener(DeleteUserListener(complete)) == null) {
                                complete.invoke(false, StringCipher.decode("", ""))
                            }
                        } else {
                            // No signed-in user also counts as failure.
                            complete.invoke(false, StringCipher.decode("", ""))
                        }
                    } catch (e: Exception) {
                        // Only exceptions thrown while starting the deletion are caught here; the
                        // message is built from e.message.
                        e.printStackTrace()
                        complete.invoke(false, ErrorText.build("", "", e.message, StringBuilder()))
                    }
                }
                // Dismissal happens on every path, before any asynchronous deletion has finished.
                dialog.dismiss()
            }
            10 -> {
                val dialog = target as SelectDialog
                // If the dialog has no activity, neither the callback nor the dismissal runs and
                // the dialog stays open.
                if (dialog.activity != null) {
                    dialog.listener?.onSelected(dialog.adapter.getSelected(), dialog.selectType)
                    dialog.dismiss()
                }
            }
            11 -> {
                val dialog = target as ConfirmDialog
                // The listener is told before the dialog closes.
                dialog.listener?.onConfirm()
                dialog.dismiss()
            }
            else -> {
                val dialog = target as NoticeDialog
                // The user property is written and the dialog dismissed before onClosed runs.
                UserProperties.getInstance(dialog.context)
                    .set(StringCipher.decode("", ""), StringCipher.decode("", ""))
                dialog.dismiss()
                dialog.onClosed.invoke()
            }
        }
    }
}
