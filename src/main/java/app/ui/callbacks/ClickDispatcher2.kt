/*
 * Handles clicks for many unrelated screens through one listener class, where the `kind` given at
 * construction picks both the type that `target` is cast to and the action taken. `onClick`
 * ignores the clicked view and relies only on these two fields. Apart from kind 0, each branch
 * uses a non-null cast, so a target of the wrong type or a null target throws `ClassCastException`
 * or `NullPointerException`. Any kind outside 0–7 falls through to the feedback-dialog branch.
 */
package app.ui.callbacks

import app.analytics.AnalyticsLogger2.EventLogger as AnalyticsLogger2
import app.analytics.GuideTracker
import app.analytics.NotificationTracker
import android.content.Context
import android.view.View
import android.widget.Toast
import priritix.zero.fastingtracker.weightloss.dialog.FastingStartDialog
import priritix.zero.fastingtracker.weightloss.page.hunger.HungerHistoryActivity
import priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity
import app.lp.insight.ui.feedack.InsightFeedbackDialogActivity
import app.dialog.ConfirmDialog3 as SettingsDialog
import app.dialog.ConfirmDialog3 as SettingsFragment
import app.dialog.WeightEntryFragment
import priritix.zero.fastingtracker.weightloss.data.enumerate.BodyDataType
import feedbackdialog.FeedbackDialog
import insight.FeedbackUtil
import app.util2.FontManager
import insightkit.ThemeManager
import app.text.Strings
import app.ui2.DateHelpers
import java.util.Calendar

/** Click handlers, selected by [kind]. */
class ClickDispatcher2(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnClickListener {
    /**
     * The `viewRef` argument is never read, so the same listener behaves the same on whichever
     * view it is attached to.
     */
    override fun onClick(viewRef: View?) {
        when(kind) {
            0 -> {
                // A nullable cast: a null target skips the call, but a non-null target of another
                // type still throws.
                val callback = target as PlanViewHolder?
                if (callback != null) {
                    val type = BodyDataType.DEFAULT
                    // Passes the default body-data type together with one more than its value.
                    callback.invoke(type, type.value + 1)
                }
            }
            1 -> {
                (target as HungerHistoryActivity).finish()
            }
            2 -> {
                val context: Context = target as DebugLanguageActivity
                Toast.makeText(context, context.getString(2131821575), Toast.LENGTH_SHORT).show()
            }
            3 -> {
                val activity = target as InsightFeedbackDialogActivity
                // Logging happens only while the option is being switched on, because `selected4`
                // is read before the toggle; deselecting logs nothing.
                if (!activity.selected4) {
                    FeedbackUtil.logEvent(activity, "insight_unhelp_reason", "" + activity.article.id + "_hard_to_understand")
                    activity.config?.trackUnhelpfulReason(4, activity, activity.article, activity.from)
                }
                // The old state is kept so the icon can be chosen from it, while the colour and
                // typeface below read the already flipped `selected4`; both give the same result.
                val wasChecked = activity.selected4
                activity.selected4 = !wasChecked
                activity.icon4.setImageResource(if (!wasChecked) 2131166403 else 2131166404)
                activity.label4.setTextColor(activity.resources.getColor(
                    if (activity.selected4) (if (ThemeManager.getInstance().isDarkMode(activity)) 2131034510 else 2131034509)
                    else (if (ThemeManager.getInstance().isDarkMode(activity)) 2131034508 else 2131034507), null))
                activity.label4.typeface = if (activity.selected4) FontManager.getInstance().checkedTypeface()
                    else FontManager.getInstance().uncheckedTypeface()
                // Runs last so the send button reflects the new selection.
                InsightFeedbackDialogActivity.updateSendButton(activity)
            }
            4 -> {
                (target as SettingsFragment).onConfirm()
            }
            5 -> {
                val dialog = target as FastingStartDialog
                AnalyticsLogger2.trackNewGuidance913(dialog.context, Strings.decode("", ""))
                GuideTracker.getInstance(dialog.context).logCloseDialog(Strings.decode("", ""))
                AnalyticsLogger2.trackIapCardEvents(dialog.context, Strings.decode("", ""))
                // These five extra events are sent only when `autoDismiss` is set; the events
                // before and after this block are always sent.
                if (dialog.autoDismiss) {
                    AnalyticsLogger2.trackWhyChooseB(dialog.context, Strings.decode("", ""))
                    AnalyticsLogger2.trackNewUserIap92(dialog.context, Strings.decode("", ""))
                    AnalyticsLogger2.trackIapSaleStatus56(dialog.context, Strings.decode("", ""))
                    AnalyticsLogger2.trackNewUserSkipPage(dialog.context, Strings.decode("", ""))
                    AnalyticsLogger2.trackUserFeedback(dialog.context, Strings.decode("", ""))
                }
                AnalyticsLogger2.trackNewUserIap(dialog.context, Strings.decode("", ""))
                // The dialog is dismissed first, then the `onDismissed` callback runs.
                dialog.dismiss()
                dialog.onDismissed.invoke()
            }
            6 -> {
                val fragment = target as WeightEntryFragment
                // Converts the selected date code to a Calendar, adds one month and converts it
                // back to find the adapter position. `Calendar.add` rolls the year, so December
                // moves to January of the next year, and it clamps the day, so January 31 becomes
                // the last day of February.
                val displayMonth = DateHelpers.calendarForDateCode(fragment.adapter.getSelectedDate(), true)
                displayMonth.add(Calendar.MONTH, 1)
                fragment.adapter.selectPosition(fragment.adapter
                    .findPosition(DateHelpers.calendarToDateCode(displayMonth))
                )
                // Scrolling and the navigation-button refresh come after the new position is
                // selected, so both see the new month.
                fragment.scrollToCurrent()
                fragment.updateNavButtons()
            }
            7 -> {
                val dialog = target as SettingsDialog
                NotificationTracker.getInstance(dialog.requireContext()).recordPageShown(Strings.decode("", ""), Strings.decode("", ""))
                dialog.dismiss()
                // As in kind 5, dismissal comes before the confirm callback.
                dialog.onConfirm.invoke()
            }
            else -> {
                // Reached for every kind other than 0–7.
                val dialog = target as FeedbackDialog
                val feedbackTarget = dialog.feedbackTarget
                val type = feedbackTarget.type
                val activity = feedbackTarget.activity
                try {
                    // The request code is 1004 when `activity.C(type)` is true, otherwise 1002.
                    val requestCode = if (activity.C(type)) 1004 else 1002
                    activity.startActivityForResult(activity.x().c(activity), requestCode)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                dialog.dismiss()
            }
        }
    }
}
