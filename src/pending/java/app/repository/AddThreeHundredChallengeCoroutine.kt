/*
 * Fills the session database with up to 300 generated past challenges, then recomputes the cycle
 * from the completed sessions. Each entry is built as JSON and converted through
 * ChallengeModel.fromJson before insertion.
 */
package app.repository

import priritix.zero.fastingtracker.weightloss.data.db.ChallengeDatabase
import app.ui2.DateHelper
import app.model.ChallengeModel
import app.util2.Strings
import kotlin.random.Random
import kotlin.random.nextInt
import org.json.JSONObject

suspend fun addThreeHundredChallengeCoroutine(manager: ChallengeManager) {
    val db = ChallengeDatabase.instance(manager.applicationContext).sessionDao()
    val now = System.currentTimeMillis() / 1000L
    // start of the current day in UTC+8, in milliseconds
    val startOfDayUtc = (now - (28800 + now) % 86400) * 1000L
    val oneDayMs = 86400000L
    Strings.decode("", "")
    Strings.decode("", "")
    for (j in 0 until 300) {
        val index = j + 1
        val dayRandom = Random.nextInt(1..10)
        // Draws from 1..10 inclusive, and a 9 skips that day, so about one in ten slots stays
        // empty.
        if (dayRandom == 9) continue
        val json = JSONObject().apply {
            // Starts are one day apart: j=0 begins 29 days before today and j=299 begins 328 days
            // before.
            val startTime = startOfDayUtc - (index + 28) * oneDayMs
            put(Strings.decode("", ""), startTime)
            put(Strings.decode("", ""), dayRandom)
            // Types 2, 3 and 10 last 7 days, types 4 to 7 last 28, and types 1 and 8 last 14.
            val duration = when (dayRandom) { 2,3 -> 7; 4,5,6,7 -> 28; 10 -> 7; else -> 14 }
            val endTime = startTime + duration * oneDayMs
            put(Strings.decode("", ""), endTime)
            put(Strings.decode("", ""), DateHelper.toDateTimeCode(startTime))
            put(Strings.decode("", ""), DateHelper.toDateTimeCode(endTime))
            put(Strings.decode("", ""), 0)
            put(Strings.decode("", ""), 1)
            put(Strings.decode("", ""), 0)
        }
        db.insert(ChallengeModel.fromJson(json))
    }
    manager.updateCycle(null, db.getCompletedSessions())
}
