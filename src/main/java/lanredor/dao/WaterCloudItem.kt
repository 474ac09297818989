package lanredor.dao

import org.json.JSONObject

/** A water-goal setting as older versions kept it: type 2 is the user's own volume, flag 1 the chosen one. */
class WaterCloudItem(
    @JvmField var type: Int = 0,
    @JvmField var unit: Int = 0,
    @JvmField var volume: Int = 0,
    @JvmField var flag: Int = 0,
    @JvmField var updateTime: Long = 0L
) {
    companion object {
        @JvmStatic
        fun fromJson(json: JSONObject): WaterCloudItem = WaterCloudItem(
            json.optInt("type"), json.optInt("unit"), json.optInt("volume"),
            json.optInt("flag"), json.optLong("update_time")
        )
    }
}
