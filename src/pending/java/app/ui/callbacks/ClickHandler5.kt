/*
 * Handles clicks for several screens, with one branch per type code and target cast to the class
 * that branch expects. Most branches forward to a single method on the target, such as opening
 * settings, toggling a streak view or refreshing a dialog. Code 6 toggles an insight-feedback
 * option and restyles its icon, text colour and font. Every code above 7, and every negative code,
 * shows a notification from a settings fragment and then dismisses it.
 */
package app.ui.callbacks

import android.content.Intent
import android.view.View

import app.analytics.NotificationTracker
import app.dialog.SettingsFragment
import app.dialog.SettingsDialog
import app.text.Strings
import insight.FeedbackPrefs
import insight.FeedbackUtil
import insight.FontManager

import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.mine.SettingActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideYoYoChartActivity
import priritix.zero.fastingtracker.weightloss.page.streak.StreakGetActivity
import priritix.zero.fastingtracker.weightloss.utils.debug.DebugAdActivity
import priritix.zero.fastingtracker.weightloss.page.daily.BodyDataAdapter.InsightListener
import app.ui.listeners.QuickStartAdapter
import app.mine.SpacerHolder

import com.google.android.insight.ui.feedack.InsightFeedbackDialogActivity

/**
 * A target whose class doesn't match its code throws ClassCastException on the first click, not at
 * construction.
 */
class ClickHandler5(
    val target: Any,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                (target as InsightListener).update(false)
            }
            1 -> {
                (target as QuickStartAdapter).listener.onQuickStartClick()
            }
            2 -> {
                val context = (target as SpacerHolder).getContext()
                // When the holder gives no context, the click does nothing.
                if (context != null) {
                    context.startActivity(Intent(context, SettingActivity::class.java))
                }
            }
            3 -> (target as YGuideYoYoChartActivity).setAnimating(false)
            4 -> {
                val activity = target as StreakGetActivity
                // With streaks enabled the click hides the streak, and otherwise it goes back.
                if (activity.getIsStreakEnabled()) {
                    activity.hideStreak(false)
                } else {
                    activity.goBack()
                }
            }
            5 -> (target as DebugAdActivity).showMultiChoice(
                DebugAdActivity.DIALOG_TITLE,
                DebugAdActivity.OPTION_NAMES,
                DebugAdActivity.OPTION_CHECKED,
                DebugAdActivity.OPTION_KEYS
            )
            6 -> {
                val activity = target as InsightFeedbackDialogActivity
                // The unhelpful reason is recorded only when the option goes from unselected to
                // selected, because selected is read here before it is flipped below. For insight
                // id 42 the recorded label is 42_impractical_tips. The tracker call is skipped
                // when feedbackTracker is null.
                if (!activity.selected) {
                    FeedbackUtil.recordInsightEvent(
                        activity,
                        "insight_unhelp_reason",
                        "" + activity.insight.id + "_impractical_tips"
                    )
                    val feedbackTracker = activity.feedbackTracker
                    if (feedbackTracker != null) {
                        feedbackTracker.trackUnhelpfulReason(1, activity, activity.insight, activity.source)
                    }
                }
                // Flips the selection first, so the icon and all styling below follow the new
                // state.
                val z = !activity.selected
                activity.selected = z
                activity.iconView.setImageResource(if (z) R.drawable.insights_feedback_selected else R.drawable.ic_insights_feedback_unselect)
                activity.textView.setTextColor(
                    activity.getResources().getColor(
                        if (activity.selected) {
                            if (FeedbackPrefs.get().isNightMode(activity)) R.color.insight_custom_green_night else R.color.insight_custom_green
                        } else if (FeedbackPrefs.get().isNightMode(activity)) R.color.insight_custom_text_second_night else R.color.insight_custom_text_second,
                        null
                    )
                )
                activity.textView.setTypeface(
                    if (activity.selected) FontManager.get().getBold() else FontManager.get().getRegular()
                )
                // Runs last, after the flag, icon, colour and font have all been updated.
                activity.updateState()
            }
            7 -> (target as SettingsDialog).refresh()
            else -> {
                val settingsFragment = target as SettingsFragment
                val factory = NotificationTracker.FACTORY
                val context2 = settingsFragment.getContext()
                // The !! throws if the fragment has no context, before anything is shown or
                // dismissed.
                val tracker = factory.get(context2!!)
                tracker.show(Strings.decode("", ""), Strings.decode("", ""))
                // The fragment is asked to dismiss before onConfirm is invoked.
                settingsFragment.dismiss()
                settingsFragment.onConfirm.invoke()
            }
        }
    }
}
