package app.progress

import android.content.Context
import app.repository.StreakRepository

/** Reads the streak's start and length into StreakRepository's cache before the goal page uses them. */
object ProgressInitializer {
    fun init(context: Context) {
        val snapshot = StreakRepository.getStreakSnapshot(context)
        StreakRepository.storedStartMillis = snapshot.startMillis
        StreakRepository.storedCurrentCount = snapshot.days
    }
}
