/*
 * Replaces the repository's in-memory challenge map and group list with the supplied ones and
 * writes both to the shared preference store. The map is persisted as the given groupData JSON
 * text. The list is re-serialized as a JSON object that maps each challengeId string to its
 * attempts count.
 */
package app.repository

import android.content.Context
import app.model.ChallengeConfig
import app.text.Strings
import download.ChallengeManager
import org.json.JSONObject

internal class ChangeLocalIdConfigContinuation(
    private val repository: CloudChallengeRepository,
    private val challengeMap: MutableMap<String, ChallengeConfig>,
    private val context: Context,
    private val groupData: JSONObject,
    private val groupList: MutableList<ChallengeManager.ChallengeEntry>
) {
    /**
     * Clearing before adding makes each collection a full replacement rather than a merge with
     * what was loaded earlier.
     */
    suspend fun invokeSuspend() {
        // 更新内存 Map
        repository.challengeMap.clear()
        repository.challengeMap.putAll(challengeMap)

        // 持久化 challengeMap
        val challengeMapPrefs = CloudChallengeRepository.PrefsStore.getInstance(context)
        challengeMapPrefs.putString(Strings.decode("", ""), groupData.toString())

        // 更新内存 List
        repository.groupList.clear()
        repository.groupList.addAll(groupList)

        // 持久化 groupList
        val groupListPrefs = CloudChallengeRepository.PrefsStore.getInstance(context)
        val groupListKey = Strings.decode("", "")
        val groupListJson = JSONObject()
        // Entries with the same challengeId collapse to one key, and the later entry's attempts
        // wins; for example, entries (3,1) and (3,5) store {"3":5}.
        repository.groupList.forEach { entry ->
            groupListJson.put(entry.challengeId.toString(), entry.attempts)
        }
        groupListPrefs.putString(groupListKey, groupListJson.toString())
    }
}
