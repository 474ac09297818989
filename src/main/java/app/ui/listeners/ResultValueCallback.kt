/*
 * Receives the weight stored for the result screen. If it equals targetWeight, the activity closes
 * at once with the fast's start timestamp. Otherwise targetWeight is saved in the user's default
 * unit for the start day of the fast, with CallbackAction case 0 passed as the save's callback.
 */
package app.ui.listeners

import app.model.FastingHistory
import app.model.WeightModel
import app.repository.UserProfileStore
import app.repository.WeightRepository
import app.repository.CalendarUtils
import priritix.zero.fastingtracker.weightloss.page.fasts.ResultActivity
import java.util.Calendar
import java.util.TimeZone

class ResultValueCallback(
    private val targetWeight: Float,
    private val activity: ResultActivity,
    private val history: FastingHistory,
) : Function1<WeightModel?, Unit> {

    override fun invoke(t: WeightModel?) {
        // A null model compares unequal, so a missing weight takes the save path. The comparison
        // is exact Float equality.
        if (t?.weightKG == targetWeight) {
            activity.finishWithTime(history.userStartTimestamp)
        } else {
            val store = UserProfileStore.getInstance(activity)
            val mode = store.getDefaultUnit(activity)
            val repository = WeightRepository.getInstance(activity)
            val startTimestamp = history.userStartTimestamp
            val date = Calendar.getInstance()
            date.timeInMillis = startTimestamp
            // The zone is set after the millisecond value, so the instant is kept and its fields
            // are read in GMT. Zeroing HOUR_OF_DAY (11) and MINUTE (12) then moves the time to
            // midnight of the start's GMT calendar day.
            date.timeZone = TimeZone.getTimeZone("GMT+00:00")
            date[11] = 0
            date[12] = 0
            repository.saveWeight(
                activity,
                CalendarUtils.toMillis(date, 13, 0, 14, 0),
                targetWeight,
                mode,
                CallbackAction(activity, history, 0)
            )
        }
    }
}
