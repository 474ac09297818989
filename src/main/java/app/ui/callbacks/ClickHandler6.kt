/*
 * Routes a single View click to one of ten actions chosen by the kind code given at construction.
 * Each action casts the stored target to the type that action expects and works on that object
 * directly. Kinds 0 to 8 are matched explicitly, and every other value falls through to the
 * feedback-confirm branch, so an out-of-range kind still runs that branch. A target of the wrong
 * type makes the cast throw inside onClick, and only kind 0 tolerates a null target.
 */
package app.ui.callbacks

import android.content.Context
import android.content.Intent
import android.view.View
import app.analytics.AnalyticsLogger2
import app.analytics.NotificationTracker
import app.analytics.ReminderSender
import app.dialog.ConfirmFragment
import app.dialog.ConfirmDialog3 as SettingsFragment
import ui.TipDialogFragment as TipDialogFragment
import app.dialog.WeightEntryFragment
import app.feedback.FeedbackConfirmDialog
import app.text.Strings
import app.ui.listeners.QuickStartAdapter
import app.ui2.DateHelpers
import priritix.zero.fastingtracker.weightloss.data.enumerate.BodyDataType
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment6
import priritix.zero.fastingtracker.weightloss.page.medal.MedalListActivity
import app.lp.insight.ui.feedack.InsightFeedbackDialogActivity
import insight.FeedbackPrefs
import insight.FeedbackUtil
import app.util2.FontManager

// Click listener whose action is selected by kind.
class ClickHandler6(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnClickListener {

    /**
     * The clicked view is never read. The outcome depends only on target and kind, so one instance
     * can be attached to several views.
     */
    override fun onClick(view: View) {
        val owner = target
        when (kind) {
            0 -> {
                // This is a nullable cast, so a null target skips the call, but a non-null target
                // of another type still throws. The second argument is the DEFAULT index shifted
                // up by one: an index of 2 would be passed as 3.
                val handler = owner as PlanViewHolder?
                if (handler != null) {
                    val type = BodyDataType.DEFAULT
                    handler(type, type.index + 1)
                }
                return
            }
            1 -> {
                val adapter = owner as QuickStartAdapter
                val source = MedalListActivity.Source.QUICK_START
                MedalListActivity.start(adapter.context, source)
                return
            }
            2 -> {
                val context: Context? = (owner as FastingProcessingFragment).context
                // The context is null when the fragment is not attached. In that case the whole
                // share flow is skipped, including the analytics and notification calls.
                if (context != null) {
                    AnalyticsLogger2.EventLogger.logEvent(context, Strings.decode("", ""))
                    ReminderSender.SenderActions.postNotification(context, Strings.decode("", ""))
                    val intent = Intent(Strings.decode("", ""))
                    intent.setType(Strings.decode("", ""))
                    val extraKey = Strings.decode("", "")
                    // The extra text is a formatted string resource that receives the share link
                    // as its one format argument.
                    intent.putExtra(extraKey, context.getString(2131821429, "https://share.example/app"))
                    // setFlags replaces any flags already on the share intent rather than adding
                    // to them.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // The share intent is wrapped in a system chooser whose title comes from a
                    // string resource, so the user picks the receiving app each time.
                    context.startActivity(Intent.createChooser(intent, context.getString(2131821390)))
                }
                return
            }
            3 -> {
                (owner as ProcessingFragment6).openPlanPage()
                return
            }
            4 -> {
                val activity = owner as InsightFeedbackDialogActivity
                // Analytics and the reason callback run only when the option goes from unselected
                // to selected. Deselecting just updates the UI. The event label is the article id
                // plus a suffix, so article 42 logs "42_design".
                if (!activity.selected3) {
                    FeedbackUtil.logEvent(activity, "insight_unhelp_reason", "" + activity.article.id + "_design")
                    val listener = activity.config
                    if (listener != null) {
                        // The literal 3 identifies this option to the listener. When config is
                        // null, the event is still logged but no listener is told.
                        listener.trackUnhelpfulReason(3, activity, activity.article, activity.from)
                    }
                }
                val selected = activity.selected3
                activity.selected3 = !selected
                // selected holds the old state, so !selected picks the icon for the new state. The
                // color and typeface below read selected3 after the flip, which gives the same new
                // state.
                activity.icon3.setImageResource(if (!selected) 2131166403 else 2131166404)
                activity.label3.setTextColor(
                    activity.getResources().getColor(
                        if (activity.selected3) {
                            // Four color resources cover selected or unselected, each in dark or
                            // light theme. Passing null as the theme to getColor resolves them
                            // without applying a theme.
                            if (FeedbackPrefs.getInstance().isDarkTheme(activity)) 2131034510 else 2131034509
                        } else {
                            if (FeedbackPrefs.getInstance().isDarkTheme(activity)) 2131034508 else 2131034507
                        },
                        null
                    )
                )
                activity.label3.setTypeface(
                    if (activity.selected3) FontManager.getInstance().boldTypeface()
                    else FontManager.getInstance().regularTypeface()
                )
                // This runs last so the send button sees the flipped selected3 value.
                InsightFeedbackDialogActivity.updateSendButton(activity)
                return
            }
            5 -> {
                (owner as TipDialogFragment).dismiss()
                return
            }
            6 -> {
                val fragment = owner as WeightEntryFragment
                // The adapter's selected date code becomes a calendar, which is moved back by one
                // unit of calendar field 2. It is then turned back into a date code and looked up
                // as an adapter position.
                val calendar = DateHelpers.calendarForDateCode(fragment.adapter.getSelectedDate(), true)
                calendar.add(2, -1)
                fragment.adapter.selectPosition(fragment.adapter.findPosition(DateHelpers.calendarToDateCode(calendar)))
                // Scrolling and the nav-button refresh follow the selection change, so both read
                // the newly selected position.
                fragment.scrollToCurrent()
                fragment.updateNavButtons()
                return
            }
            7 -> {
                (owner as ConfirmFragment).dismiss()
                return
            }
            8 -> {
                val factory = NotificationTracker.Companion
                val dialog = owner as SettingsFragment
                val context = dialog.getContext()
                // getContext() is asserted non-null, so this branch throws if the dialog is no
                // longer attached. The throw happens before anything is recorded or dismissed.
                factory.getInstance(context!!).recordPageShown(Strings.decode("", ""), Strings.decode("", ""))
                // The dialog is dismissed before onConfirm runs, so the callback runs after
                // dismissal has been requested.
                dialog.dismiss()
                dialog.onConfirm.invoke()
                return
            }
            else -> {
                // This is the branch for every kind not matched above. Here the confirm callback
                // runs before dismiss, the reverse of the order in kind 8.
                val dialog = owner as FeedbackConfirmDialog
                val callback = dialog.callback
                callback.owner.onConfirmed(callback.value)
                dialog.dismiss()
                return
            }
        }
    }
}
