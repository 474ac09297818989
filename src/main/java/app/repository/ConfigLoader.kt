/*
 * Acts as a zero-argument function whose result depends on kind: 0 gives a map of ChallengeConfig
 * keyed by the top-level keys of the JSON kept under "local_challenge_config", any other kind
 * gives the Int stored under "pb_foodpdn" (0 if absent), so callers cast the result.
 */
package app.repository

import android.content.Context
import app.ui2.PreferenceStore2
import app.model.ChallengeConfig
import app.repository.CloudChallengeRepository.PrefsStore
import org.json.JSONObject

class ConfigLoader(private val context: Context, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // A missing or unparsable stored string falls back to an empty object, so the map
                // comes back empty instead of throwing.
                val jSONObject = try {
                    val json = PrefsStore.getInstance(context).getString("local_challenge_config")
                    JSONObject(json)
                } catch (e: Exception) {
                    JSONObject()
                }
                val result = HashMap<String, ChallengeConfig>()
                val iterator: MutableIterator<*> = jSONObject.keys()
                while (iterator.hasNext()) {
                    val key = iterator.next() as String
                    val value = jSONObject.getString(key)
                    result[key] = ChallengeConfig.parse(value, key)
                }
                result
            }

            else -> {
                PreferenceStore2.getInstance(context)
                    .getInt("pb_foodpdn", 0)
            }
        }
    }
}
