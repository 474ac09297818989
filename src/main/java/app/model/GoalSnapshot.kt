package app.model

import org.json.JSONObject

/** A change of the user's food goal: how it was set ([type], 3: by hand) and when ([time], 0: now). */
class GoalSnapshot(val type: Int, val time: Long) {

    fun serialize(): String = JSONObject().put("type", type).put("time", time).toString()

    companion object {
        fun create(type: Int, time: Long): GoalSnapshot =
            GoalSnapshot(type, if (time > 0L) time else System.currentTimeMillis())
    }
}
