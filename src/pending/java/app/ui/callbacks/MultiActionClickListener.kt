package app.ui.callbacks

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.alpha.activity.FeedbackActivity
import app.analytics.AnalyticsHelper
import app.analytics.AnalyticsLogger2
import priritix.zero.fastingtracker.weightloss.page.learn.InsightTestActivity
import priritix.zero.fastingtracker.weightloss.page.learn.LearnFragment
import priritix.zero.fastingtracker.weightloss.page.learn.LearnInsightLikesActivity
import priritix.zero.fastingtracker.weightloss.page.learn.XExploreInsightActivity
import priritix.zero.fastingtracker.weightloss.page.mine.setting.NotificationBarActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideFoodCaloriesEqualActivity
import priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity
import ca.g3_2
import app.dialog.InfoDialogFragment
import helpers.NotificationPermission
import model.DayCellState
import repository.NotificationBarSettings
import util.Strings

class MultiActionClickListener(
    private val target: Any, private val actionIndex: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionIndex) {
            0 -> {
                val fragment = target as DailyFragment
                val context = (fragment.firstOptionText.value as AppCompatTextView).context
                AnalyticsHelper.AnalyticsTracker.track(context, AnalyticsHelper.AnalyticsEvent.TYPE_CLICK)
                fragment.applyCalendarType(DayCellState.FIRST_OPTION)
                fragment.updateThemeIcon(false)

                AnalyticsLogger2.EventLogger.logEvent(view.context, Strings.decode("", ""))
            }

            1 -> {
                val context = (target as LearnFragment).l()
                if (context != null) {
                    val intent = Intent(context, LearnInsightLikesActivity::class.java)
                    intent.putExtra(Strings.decode("", ""), false)
                    context.startActivity(intent)
                }
            }

            2 -> {
                (target as XExploreInsightActivity).finish()
            }

            3 -> {
                val activity = target as NotificationBarActivity
                if (!NotificationPermission.isGranted(activity)) {
                    // ask for the permission and switch the bar on
                    NotificationPermission.request(activity)
                    NotificationBarSettings.getInstance(activity).setEnabled(activity, true)
                } else {
                    NotificationBarSettings.getInstance(activity)
                        .setEnabled(activity, !NotificationBarSettings.getInstance(activity).isEnabled())
                }
                activity.updateSwitch()
            }

            4 -> {
                (target as YGuideFoodCaloriesEqualActivity).next(false)
            }

            5 -> {
                val container = (target as g3_2).f.`this$0`
                if (!container.G0 && container.isClickable) {
                    val layoutManager = container.D0
                    val itemView = layoutManager.findContainingItemView(view)
                    if (itemView != null && container.H0 != null) {
                        val position = layoutManager.getPosition(itemView)
                        if (position >= 0) {
                            val engine = (container.H0 as com.my.target.L_2.a_2).a
                            M0.h_2.d(null, "NativeAdEngine: Click on native card received")
                            val banner = engine.d
                            val cards = banner.e()
                            if (position >= 0 && position < cards.size) {
                                engine.d(cards[position] as ca.E_2, null, 1, itemView.context)
                            }
                            val context = itemView.context
                            if (context != null) {
                                ca.t_2.d(banner.a, "click", 2, context)
                            }
                        }
                    }
                }
            }

            6 -> {
                val activity = target as DebugLanguageActivity
                activity.startActivity(Intent(activity, InsightTestActivity::class.java))
            }

            7 -> {
                (target as FeedbackActivity.b).a()
            }

            else -> {
                (target as InfoDialogFragment).n0()
            }
        }
    }
}
