package app.backup

import org.json.JSONArray
import org.json.JSONObject

/** One body measurement (bust, waist, hips or thigh): its [value] and when it was taken. */
class BodyMeasurement(var value: Float = 0f, var time: Long = 0L) {
    fun toJsonObject(): JSONObject = JSONObject().put("jn_value", value.toDouble()).put("jn_time", time)
}

/** The measurements as a JSON array, as the backup saves them. */
fun List<BodyMeasurement>.toJson(): String {
    val array = JSONArray()
    for (item in this) array.put(item.toJsonObject())
    return array.toString()
}
