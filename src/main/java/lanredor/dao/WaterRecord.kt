/*
 * Models one logged drink as a mutable data class and converts it to and from a JSONObject. toJson
 * writes the same seven "jn_" keys the nested parser reads, with the amount under "jn_volume", the
 * key the goal record uses for its daily target. The parser returns null, not an exception, if
 * building the record fails.
 */
package lanredor.dao

import org.json.JSONObject

/**
 * 喝水记录的 data class
 */
data class WaterRecord(
    @JvmField var identity: Long = 0,                    // 记录id
    @JvmField var recordDate: Long = 0,                  // 记录日期
    @JvmField var capacityVolume: Int = 300,             // 容量数值
    @JvmField var capacityUnit: Int = 0,                 // 单位
    @JvmField var recordType: Int = 1,                   // 记录类型，默认为 1
    @JvmField var recordTime: Long = 0,                  // 记录的时间戳
    @JvmField var lastEditTimestamp: Long = 0
) {

    fun toJson(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.apply {
            // One try covers all seven puts, so if one throws, the keys already written stay and
            // the partly filled object is still returned.
            try {
                put("jn_id", identity)
                put("jn_date", recordDate)
                put("jn_volume", capacityVolume)
                put("jn_unit", capacityUnit)
                put("jn_type", recordType)
                put("jn_time", recordTime)
                put("jn_let", lastEditTimestamp)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return jsonObject
    }

    override fun toString(): String {
        return "WaterRecord(identity=$identity, date=$recordDate, capacityVolume=$capacityVolume, capacityUnit=$capacityUnit, recordType=$recordType, recordTime=$recordTime, lastEditTimestamp=$lastEditTimestamp)"
    }


    object WaterRecordParser {
        fun fromJson(jsonObject: JSONObject): WaterRecord? {
            return try {
                WaterRecord().apply {
                    identity = jsonObject.optLong("jn_id")
                    recordDate = jsonObject.optLong("jn_date")
                    // A missing "jn_volume" parses to 0, not the 300 default, and a missing
                    // "jn_type" to 0, not 1.
                    capacityVolume = jsonObject.optInt("jn_volume")
                    capacityUnit = jsonObject.optInt("jn_unit")
                    recordType = jsonObject.optInt("jn_type")
                    recordTime = jsonObject.optLong("jn_time")
                    lastEditTimestamp = jsonObject.optLong("jn_let")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
