/*
 * Runs one callback, picked by the kind number, against a target that may be an activity, another
 * callback or a diary entry, casting target and value to the types that branch expects. Kinds 0 to
 * 4 perform UI or settings actions and return Unit. Any other kind works as a Boolean predicate
 * over body-part models.
 */
package app.click.handlers

import android.view.View
import app.analytics.EventTracker2
import app.analytics.FeedbackTracker
import app.model.BodyPartModel
import app.model.DiaryEntry
import app.repository.AppRegistry
import app.repository.WaterHistoryRepository
import app.ui2.PreferenceStore2
import app.ui2.toggleVisible
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.BarcodeFoodDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.mine.setting.NotificationsActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideDietTypeActivity
import priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity

class SettingActionHandler(
    val target: Any?,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // The steps run in the same order as the halfway toggle: the registry flag, then
                // the open or close event, then the pb_ofbn preference.
                val newValue = value as Boolean
                (target as NotificationsActivity).let {
                    AppRegistry.get(it).isFatBurningNotificationOpen = newValue
                    if (newValue) {
                        EventTracker2.Notifier.trackOpen(it, "1-7")
                    } else {
                        EventTracker2.Notifier.trackCloseEvent(it, "1-7")
                    }
                    PreferenceStore2.getInstance(it).putBoolean("pb_ofbn", newValue)
                }
                return Unit
            }
            1 -> {
                // Forwards the water state unchanged to the callback held as target. That
                // callback's result is dropped, and Unit is returned.
                val state = value as WaterHistoryRepository.WaterState
                @Suppress("UNCHECKED_CAST")
                val callback = target as (Any?) -> Any?
                callback.invoke(state)
                return Unit
            }
            2 -> {
                value as View
                YGuideDietTypeActivity.start(target as DebugLanguageActivity)
                return Unit
            }
            3 -> {
                value as View
                val activity = target as GalneVelDetailsActivity
                // The limiter drops rapid repeat taps. An allowed tap flips the star state read
                // from the view's tag, where any tag other than true counts as off. It then clears
                // pendingToggle and stores the new state in toggledOn.
                if (activity.clickLimiter.isClickAllowed()) {
                    FeedbackTracker.getInstance(activity).onToggleClicked()
                    val isStar = activity.toggleView.tag != true
                    activity.refreshPanels(false, false)
                    activity.showToggleState(isStar)
                    activity.pendingToggle = false
                    activity.toggledOn = isStar
                }
                return Unit
            }
            4 -> {
                value as View
                val activity = target as BarcodeFoodDetailsActivity
                activity.cl_select_view.toggleVisible()
                return Unit
            }
            else -> {
                // This is the only branch that returns a Boolean. It is true when the part has a
                // reader whose timestamp equals the entry's, and false when the reader is null.
                val part = value as BodyPartModel
                val targetModel = target as DiaryEntry
                val existing = part.reader
                return existing != null && existing.timestamp == targetModel.timestamp
            }
        }
    }
}
