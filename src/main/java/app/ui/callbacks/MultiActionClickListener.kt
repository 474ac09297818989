/*
 * Dispatches clicks by actionIndex to the daily calendar menu, learn pages, the notification-bar
 * toggle, a guide step and a debug page, casting target for each branch. Index 7 accepts any
 * function as target and simply calls it. This lets a caller supply its own action without a
 * dedicated branch. Any index not listed falls to the else branch, which expects an
 * InfoDialogFragment.
 */
package app.ui.callbacks

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.alpha.activity.FeedbackActivity
import app.analytics.AnalyticsHelper
import app.analytics.AnalyticsLogger2
import priritix.zero.fastingtracker.weightloss.page.learn.InsightTestActivity
import priritix.zero.fastingtracker.weightloss.page.learn.LearnHost as LearnFragment
import priritix.zero.fastingtracker.weightloss.page.learn.LearnInsightLikesActivity
import priritix.zero.fastingtracker.weightloss.page.learn.XExploreInsightActivity
import priritix.zero.fastingtracker.weightloss.page.mine.setting.NotificationBarActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideFoodCaloriesEqualActivity
import priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity
import app.dialog.InfoDialogFragment
import helpers.NotificationPermission
import priritix.zero.fastingtracker.weightloss.data.enumerate.DailyTopCalendarType as DayCellState
import repository.NotificationBarSettings
import app.text.Strings

class MultiActionClickListener(
    private val target: Any, private val actionIndex: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionIndex) {
            0 -> {
                val fragment = target as DailyFragment
                // The context is taken from the first menu text view, not from the fragment. The
                // holder's value must already be that view.
                val context = (fragment.tvMenuFirst.value as AppCompatTextView).context
                AnalyticsHelper.AnalyticsTracker.track(context, AnalyticsHelper.AnalyticsEvent.TYPE_CLICK)
                // The calendar type is applied and the menu collapsed before the second analytics
                // event is logged with the clicked view's context.
                fragment.applyCalendarType(DayCellState.FIRST_OPTION)
                fragment.setExpanded(false)

                AnalyticsLogger2.EventLogger.logEvent(view.context, Strings.decode("", ""))
            }

            1 -> {
                val context = (target as LearnFragment).activity
                // activity is null when the fragment is not attached. In that case the click does
                // nothing.
                if (context != null) {
                    val intent = Intent(context, LearnInsightLikesActivity::class.java)
                    // This passes a false boolean under a decoded key.
                    intent.putExtra(Strings.decode("", ""), false)
                    context.startActivity(intent)
                }
            }

            2 -> {
                (target as XExploreInsightActivity).finish()
            }

            3 -> {
                val activity = target as NotificationBarActivity
                // Without permission, the bar is set enabled at once after the request, without
                // waiting for the user's answer. With permission, the stored value is flipped from
                // its current state.
                if (!NotificationPermission.isGranted(activity)) {
                    // ask for the permission and switch the bar on
                    NotificationPermission.request(activity)
                    NotificationBarSettings.getInstance(activity).setEnabled(activity, true)
                } else {
                    NotificationBarSettings.getInstance(activity)
                        .setEnabled(activity, !NotificationBarSettings.getInstance(activity).isEnabled())
                }
                // The switch is refreshed after either path, so it shows the value just stored.
                activity.refreshSwitchState()
            }

            4 -> {
                (target as YGuideFoodCaloriesEqualActivity).next(false)
            }

            6 -> {
                val activity = target as DebugLanguageActivity
                activity.startActivity(Intent(activity, InsightTestActivity::class.java))
            }

            7 -> {
                (target as () -> Any?).invoke()
            }

            else -> {
                (target as InfoDialogFragment).dismissAllowingStateLoss()
            }
        }
    }
}
