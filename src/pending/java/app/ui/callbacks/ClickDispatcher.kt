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
import com.google.android.gms.internal.ads.TaskRunner
import com.google.android.gms.tasks.Task
import com.google.android.insight.ui.feedack.InsightFeedbackDialogActivity
import dialogs.ConfirmDialog
import dialogs.DeleteAccountDialog
import dialogs.NoticeDialog
import dialogs.SelectDialog
import eventlog.EventLog
import home.PlanCardHolder
import insight.FontManager
import insightkit.InsightEvents
import insightkit.ThemeManager
import login.DeleteUserListener
import model.FastingPlanModel
import pagelog.PageLog
import profile.DeleteResultCallback
import profile.TimelineItemHolder
import screenlog.ScreenLog
import secure.StringCipher
import stats.StatsLogger
import store.UserDataStore
import strutil.Texts
import textutil.ErrorText
import types.ActivityLevel
import types.Level
import work.WorkQueue

/** Click listener whose action on [target] is selected by [kind]. */
class ClickDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val target = this.target
        when (kind) {
            0 -> {
                val callback = target as LevelCallback?
                if (callback != null) {
                    val level = Level.HIGH
                    callback.invoke(level, level.value + 1)
                }
            }
            1 -> {
                val type = FastingPlanType.QUICK_FAST_CUSTOM
                val cardId = PlanEvents.getCardId(type)
                val holder = target as PlanCardHolder
                if (cardId > 0 && holder.mode == 0) {
                    val event = Texts.join(cardId, "card_click_")
                    PlanEvents.logClick(holder.context, event, false)
                }
                holder.listener.onPlanSelected(type)
            }
            2 -> MedalListActivity.start(target as Context, MedalListActivity.Source.HOME)
            3 -> {
                val fragment = target as ProcessingWaterFragment
                if (fragment.activity is MainActivity) {
                    MainActivity.showWaterTab(fragment.activity as MainActivity)
                    val activity = fragment.activity
                    if (activity != null) {
                        WaterActivity.fromFasting = true
                        Tracker.logEvent(activity, StringCipher.decode("", ""))
                    }
                }
            }
            4 -> {
                val context = (target as TimelineItemHolder).findContext()
                if (context != null) {
                    PageLog.record(context)
                    ScreenLog.record(context)
                    TimeLineActivity.needRefresh = false
                    context.startActivity(Intent(context, TimeLineActivity::class.java))
                }
            }
            5 -> (target as YGuideChallengesActivity).onNext(false)
            6 -> {
                val activity = target as YGuideFoodAiHealthMetricsActivity
                ClickLog.record(activity)
                EventLog.record(activity)
                val input = UserDataStore.getInstance(activity).getGuideInput()
                // Apply the answers collected during the guide
                val store = UserDataStore.getInstance(activity)
                store.setGender(activity, input.gender)
                UserDataStore.setFastingPlan(activity, FastingPlanModel.create(3, 0L).toJson())
                store.setHeight(activity, input.height)
                store.setWeight(activity, input.weight)
                val level = try {
                    if (input.activityLevel.length > 0) ActivityLevel.valueOf(input.activityLevel) else ActivityLevel.f
                } catch (e: Exception) {
                    e.printStackTrace()
                    ActivityLevel.f
                }
                store.setActivityLevel(activity, level)
                store.setTargetWeight(activity, input.targetWeight)
                store.save()
                UserDataStore.getInstance(activity).setShowGuide(activity, false)
                EventLogger.getInstance(activity).logEvent(StringCipher.decode("", ""), false)
                EventLogger.getInstance(activity).logOnce(StringCipher.decode("", ""))
                activity.finish()
                TaskRunner.submit(WorkQueue.getDefault())
            }
            7 -> (target as YGuideLoseWeightTrackResultActivity).goNext(false)
            8 -> {
                val activity = target as InsightFeedbackDialogActivity
                if (!activity.inaccurateSelected) {
                    InsightEvents.log(
                        activity,
                        "insight_unhelp_reason",
                        "" + activity.insight.id + "_inaccurate_information"
                    )
                    activity.feedbackListener?.onReasonChanged(2, activity, activity.insight, activity.source)
                }
                val selected = activity.inaccurateSelected
                activity.inaccurateSelected = !selected
                activity.inaccurateIcon.setImageResource(if (!selected) 2131166403 else 2131166404)
                activity.inaccurateText.setTextColor(
                    activity.resources.getColor(
                        if (activity.inaccurateSelected) {
                            if (ThemeManager.getInstance().isDarkMode(activity)) 2131034510 else 2131034509
                        } else {
                            if (ThemeManager.getInstance().isDarkMode(activity)) 2131034508 else 2131034507
                        },
                        null
                    )
                )
                activity.inaccurateText.typeface =
                    if (activity.inaccurateSelected) FontManager.getInstance().getBold() else FontManager.getInstance().getRegular()
                activity.updateSubmitButton()
            }
            9 -> {
                val dialog = target as DeleteAccountDialog
                val listener = dialog.listener
                if (listener != null) {
                    val holder = listener.holder
                    Tracker.logClick(holder.itemView.context, StringCipher.decode("", ""))
                    StatsLogger.log(holder.itemView.context, StringCipher.decode("", ""))
                    val fragment = holder.fragment
                    if (fragment != null) {
                        val layout = fragment.loadingLayout
                        holder.loadingLayout = layout
                        if (layout != null) {
                            layout.visibility = View.VISIBLE
                        }
                    }
                    val complete = DeleteResultCallback(holder, listener.onFinish)
                    val loginManager = listener.loginManager
                    // Delete the signed-in Firebase user
                    try {
                        val user = loginManager.auth.currentUser
                        if (user != null) {
                            val task: Task<Void>? = user.delete()
                            if (task == null || task.addOnCompleteListener(DeleteUserListener(complete)) == null) {
                                complete.invoke(false, StringCipher.decode("", ""))
                            }
                        } else {
                            complete.invoke(false, StringCipher.decode("", ""))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        complete.invoke(false, ErrorText.build("", "", e.message, StringBuilder()))
                    }
                }
                dialog.dismiss()
            }
            10 -> {
                val dialog = target as SelectDialog
                if (dialog.activity != null) {
                    dialog.listener?.onSelected(dialog.adapter.getSelected(), dialog.selectType)
                    dialog.dismiss()
                }
            }
            11 -> {
                val dialog = target as ConfirmDialog
                dialog.listener?.onConfirm()
                dialog.dismiss()
            }
            else -> {
                val dialog = target as NoticeDialog
                UserProperties.getInstance(dialog.context)
                    .set(StringCipher.decode("", ""), StringCipher.decode("", ""))
                dialog.dismiss()
                dialog.onClosed.invoke()
            }
        }
    }
}
