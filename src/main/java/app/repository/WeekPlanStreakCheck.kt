/*
 * Adds streak entries for the planned types not yet recorded today. Types found among today's
 * entries are removed from plans, which is the caller's own list, and any remainder is passed to
 * addStreak with -1L on the main dispatcher.
 */
package app.repository

import priritix.zero.fastingtracker.weightloss.page.MainActivity
import app.model.StreakEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.ArrayList

class WeekPlanStreakCheck(private val activity: MainActivity, private val plans: ArrayList<StreakEntry.StreakType>) {
    suspend fun run() {
        val day = Calendar.getInstance()
        day[Calendar.HOUR_OF_DAY] = 0
        day[Calendar.MINUTE] = 0
        val start = day.toMillis(13, 0, 14, 0)

        day[Calendar.HOUR_OF_DAY] = 23
        day[Calendar.MINUTE] = 59
        val end = day.toMillis(13, 59, 14, 999)
        var streakToday = StreakRepository.getStreakDao(activity).getBetween(start, end)
        streakToday.forEach {
            if (plans.contains(it.type)) {
                // Removes only one occurrence per matching entry, so a type listed twice in plans
                // survives a single match.
                plans.remove(it.type)
            }
        }
        withContext(Dispatchers.Main) {
            if (!plans.isEmpty()) {
                StreakRepository.addStreak(activity, plans, -1L)
            }
        }
    }
}
