package priritix.zero.fastingtracker.weightloss.page.daily.dailycalendar

import androidx.fragment.app.FragmentActivity
import app.repository.HungerRepository
import app.repository.WaterHistoryRepository
import app.ui.callbacks.DailyDateState
import utils.DateUtils
import java.util.Calendar
import kotlin.coroutines.suspendCoroutine

/** Loads what the daily page shows for one day (run off the main thread). */
object DailyCalendarRepository {

    /**
     * The state of day [selectedDate] (yyyyMMdd): the day itself, whether it is today, its water (the
     * water card's drunk amount and goal, as the first commit's `FastingCalendarUtils` loads it: another
     * day's from the store, today's through the repository's kept state) and the hunger entries logged on it
     * (the hunger DAO's query SQL is a hidden string, so the load stops at that read).
     */
    @JvmStatic
    suspend fun loadDailyList(context: FragmentActivity, selectedDate: Long, isToday: Boolean): DailyDateState {
        val state = DailyDateState(dateKey = selectedDate, isActive = isToday)
        state.bodyData = if (!isToday) {
            WaterHistoryRepository.getInstance(context).loadWaterVo(context, selectedDate)
        } else {
            suspendCoroutine { loader ->
                WaterHistoryRepository.getInstance(context).loadWaterState(context, false, ResumeCallback(loader))
            }
        }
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
