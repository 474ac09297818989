/*
 * The fetched text is parsed off the main thread. Any parse failure is swallowed, leaving
 * jsonObject null, and the main-thread block then returns without touching prefs or the map.
 */
package app.repository

import app.challenge.ChallengeDataHelper
import codec.Strings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

// Parses the challenge JSON and, on the main thread, stores it and refreshes the repository's cached map.
class UpdateJoinChallenge(
    val repository: ChallengeRepository
) {
    suspend fun updateUserJoinChallenge() {
        var jsonObject: JSONObject? = null
        try {
            jsonObject = JSONObject(ChallengeDataHelper.fetchChallengeDataJson())
        } catch (e1: Exception) {
        }

        withContext(Dispatchers.Main) {
            val json = jsonObject ?: return@withContext
            val applicationPrefs = AppPrefs.getInstance(repository.applicationContext)
            applicationPrefs.putString(Strings.decode("", ""), json.toString())
            // The map held by extraDaysMap is cleared and refilled in place, so the value object
            // itself is not replaced.
            val mutableMap = repository.extraDaysMap.value
            mutableMap.clear()
            mutableMap.putAll(ChallengeRepository.parseItemUvMap(json))
        }
    }
}
