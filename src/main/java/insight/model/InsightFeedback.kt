package insight.model

import org.json.JSONObject

/** The user's feedback on one insight article: its [id] (-1 when unreadable), [state] and when it was last changed. */
class InsightFeedback(json: JSONObject) {
    var id: Int = json.optInt("id", -1)
    var state: Int = json.optInt("state")
    var updatedAt: Long = json.optLong("updated_at")

    fun toJson(): JSONObject = JSONObject().put("id", id).put("state", state).put("updated_at", updatedAt)
}
