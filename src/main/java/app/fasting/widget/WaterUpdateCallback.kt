/*
 * Casts its untyped fields according to type, so callers must pair them correctly. With type 0 it
 * copies the loaded water state into a WaterInfo and derives percent progress. It then draws
 * through the owning water widget and passes the same views to the optional follow-up. With any
 * other type it reacts to a fasting notification result by logging and informing the scheduler.
 */
package app.fasting.widget

import android.content.Context
import android.widget.RemoteViews
import app.analytics.EventLogger
import app.feedback3.LogHelper
import app.notification.NotificationScheduler
import app.notification.NotifyTypeUnused
import app.repository.WaterHistoryRepository
import app.settings.WaterUnitSettings
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import priritix.zero.fastingtracker.weightloss.page.water.WaterAppWidget
import kotlin.jvm.internal.Ref

/** Type 0 renders loaded water data; otherwise handles the result of showing a fasting notification. */
class WaterUpdateCallback(
    val context: Context,
    val owner: Any?,
    val views: Any?,
    val fallback: Any?,
    val type: Int
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        if (type == 0) {
            val widget = owner as WaterWidgetBase
            val remoteViews = views as RemoteViews
            val it = p1 as WaterHistoryRepository.WaterState
            // A failure anywhere in this block is printed and swallowed, so the follow-up callback
            // is not called for that load.
            try {
                val thisInfo = WaterAppWidget.WaterInfo()
                WaterUnitSettings.waterUnit()
                thisInfo.current = it.index
                thisInfo.target = it.unit
                thisInfo.cupType = it.plan.cycle
                val g = WaterHistoryRepository
                g.getInstance(context)
                // current and target are the same values the renderer prints, and the percent
                // computed from them decides between the full and ring layouts.
                thisInfo.progress = g.progressPercent(thisInfo.current, thisInfo.target)
                widget.render(context, remoteViews, thisInfo)
                (fallback as ((RemoteViews) -> Unit)?)?.invoke(remoteViews)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // p1 reports whether the notification was shown, and false does nothing. Here owner is
            // the event name, views is the plan type and fallback is a reference whose null
            // element skips the scheduler.
            if (p1 as Boolean) {
                EventLogger.logEvent(context, owner as String)
                LogHelper.logToCategory(context, "showedFastingNotification:" + (views as FastingPlanType).name)
                (fallback as Ref.ObjectRef<NotifyTypeUnused?>).element?.let {
                    NotificationScheduler.onNotificationShown(context, it)
                }
            }

        }
        return Unit
    }
}
