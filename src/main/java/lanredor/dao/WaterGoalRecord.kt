/*
 * Holds one daily drinking-water goal as a mutable data class and converts it to and from a
 * JSONObject. toJson and the nested parser use the same seven "jn_" keys, so a record written by
 * one reads back with equal fields.
 */
package lanredor.dao

import org.json.JSONObject

// 每日喝水目标记录
data class WaterGoalRecord(
    @JvmField var recordId: Long = 0,
    @JvmField var recordDate: Long = 0,
    @JvmField var dailyGoal: Int = 2000,
    @JvmField var capacityUnit: Int = 0,
    @JvmField var recordType: Int = 0,
    @JvmField var recordTime: Long = 0,
    @JvmField var lastEditTimestamp: Long = 0
) {


    /**
     * Replaces the data-class default only to print recordId as "id" and recordDate as "date".
     */
    override fun toString(): String {
        return "WaterGoalRecord(id=$recordId, date=$recordDate, dailyGoal=$dailyGoal, capacityUnit=$capacityUnit, recordType=$recordType, recordTime=$recordTime, lastEditTimestamp=$lastEditTimestamp)"
    }


    /** The record as JSON, under the keys [WaterGoalRecordParser.fromJson] reads. */
    fun toJson(): org.json.JSONObject = org.json.JSONObject().apply {
        put("jn_id", recordId)
        put("jn_date", recordDate)
        put("jn_volume", dailyGoal)
        put("jn_unit", capacityUnit)
        put("jn_type", recordType)
        put("jn_time", recordTime)
        put("jn_let", lastEditTimestamp)
    }

    object WaterGoalRecordParser {
        fun fromJson(jsonObject: JSONObject): WaterGoalRecord? {
            return try {
                WaterGoalRecord().apply {
                    recordId = jsonObject.optLong("jn_id")
                    recordDate = jsonObject.optLong("jn_date")
                    // optInt gives 0 for a missing or non-numeric "jn_volume", so a parsed goal
                    // becomes 0, not the 2000 constructor default.
                    dailyGoal = jsonObject.optInt("jn_volume")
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
