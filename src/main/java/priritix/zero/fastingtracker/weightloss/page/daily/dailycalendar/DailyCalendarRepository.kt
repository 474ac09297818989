package priritix.zero.fastingtracker.weightloss.page.daily.dailycalendar

import android.content.Context
import app.repository.HungerRepository
import app.ui.callbacks.DailyDateState
import utils.DateUtils
import java.util.Calendar

/** Loads what the daily page shows for one day (run off the main thread). */
object DailyCalendarRepository {

    /**
     * The state of day [selectedDate] (yyyyMMdd): the day itself, whether it is today, and the
     * hunger entries logged on it.
     */
    @JvmStatic
    suspend fun loadDailyList(context: Context, selectedDate: Long, isToday: Boolean): DailyDateState {
        val state = DailyDateState(dateKey = selectedDate, isActive = isToday)
        val dayStart = DateUtils.getCalendar(selectedDate, true)
        val dayEnd = dayStart.clone() as Calendar
        dayEnd.add(Calendar.DAY_OF_YEAR, 1)
        state.entries.addAll(
            HungerRepository.getInstance(context)
                .collectHungers(0, dayStart.timeInMillis, dayEnd.timeInMillis - 1, true)
        )
        return state
    }
}
