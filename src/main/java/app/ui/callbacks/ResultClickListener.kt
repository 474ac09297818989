/*
 * Runs one click action per actionIndex for the daily calendar menu, the fast result screen,
 * sharing the app, the notification-bar screen and a debug stage notification. Index 0 matches
 * MultiActionClickListener's index 0, but with SECOND_OPTION and the second menu view. Index 2
 * accepts any Context. Other indices fall to else and dismiss an InfoDialogFragment.
 */
package app.ui.callbacks

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.analytics.AnalyticsHelper
import app.analytics.AnalyticsLogger2
import priritix.zero.fastingtracker.weightloss.page.fasts.ResultActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.MonthPlanDetailWeeklyActivity
import priritix.zero.fastingtracker.weightloss.page.mine.setting.NotificationBarActivity
import priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity
import app.dialog.InfoDialogFragment
import app.dialog.TextActionDialogFragment
import priritix.zero.fastingtracker.weightloss.data.enumerate.DailyTopCalendarType as DayCellState
import model.FastingStage
import repository.StageNotifier
import app.ui.listeners.ResultConfirmListener
import app.text.Strings

class ResultClickListener(
    private val target: Any, private val actionIndex: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionIndex) {
            0 -> {
                val fragment = target as DailyFragment
                // The context comes from the second menu text view. The track, apply, collapse and
                // log order matches the first-option listener.
                val context = (fragment.tvMenuSecond.value as AppCompatTextView).context
                AnalyticsHelper.AnalyticsTracker.track(context, AnalyticsHelper.AnalyticsEvent.TYPE_CLICK)
                fragment.applyCalendarType(DayCellState.SECOND_OPTION)
                fragment.setExpanded(false)

                AnalyticsLogger2.EventLogger.logEvent(view.context, Strings.decode("", ""))
            }

            1 -> {
                val activity = target as ResultActivity
                val content = activity.getString(2131821112)
                // Confirmation from the dialog is handled by ResultConfirmListener bound to this
                // activity, not in this class.
                val listener = ResultConfirmListener(activity)
                val dialog = TextActionDialogFragment()
                // Content and listener are set before showDialog, so the dialog has both when it
                // is shown.
                dialog.content = content
                dialog.listener = listener
                dialog.showDialog(activity.supportFragmentManager)
            }

            2 -> {
                val context: Context = target as Context
                // share a link to the app through the system chooser
                val intent = Intent(Strings.decode("", ""))
                intent.type = Strings.decode("", "")
                val key = Strings.decode("", "")
                intent.putExtra(key, context.getString(2131821429, "https://share.example/app"))
                // Assigning flags replaces any flags already on the intent rather than adding to
                // them.
                intent.flags = 268435456
                // The chooser wraps the intent so the system lets the user pick the receiving app,
                // with a title taken from a string resource.
                context.startActivity(Intent.createChooser(intent, context.getString(2131821390)))
            }

            3 -> {
                (target as NotificationBarActivity).finish()
            }

            4 -> {
                val activity = target as DebugLanguageActivity
                // This posts the HALFWAY_THROUGH stage notification through StageNotifier, passing
                // false as the third argument.
                StageNotifier.getInstance(activity).showNotification(activity, FastingStage.HALFWAY_THROUGH, false)
            }

            else -> {
                (target as InfoDialogFragment).dismissAllowingStateLoss()
            }
        }
    }
}
