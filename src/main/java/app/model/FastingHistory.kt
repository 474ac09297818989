/*
 * Records one finished fast: when the user started and ended it, their weight, how it ended, how
 * it felt, notes, the plan followed, the total fasting time, extra JSON text, a deletion flag and
 * the last edit time. toJson writes every field under a short key and nests the plan through the
 * plan's own toJson. FastingHistoryParser.parse builds a fresh record from such JSON and gives
 * null if any step throws. copy yields an independent record whose plan is copied too, and equals
 * and hashCode both cover all twelve fields.
 */
package app.model

import app.enums.FastingFeelingType
import app.enums.FastingMode2
import codec.StringDecoder
import org.json.JSONObject

/**
 * 断食历史数据模型类
 */
class FastingHistory(
    var identity: Long = 0,
    /* 用户开始断食时间，时间戳 */
    var userStartTimestamp: Long = 0,

    /* 用户结束断食时间，时间戳 */
    var userEndTimestamp: Long = 0,

    /* 用户体重，单位：kg, 可以为小数 */
    var userWeightKG: Float = 0.0f,

    /* 用户结束后，完成当前所处的状态 */
    var completeType: FastingMode2 = FastingMode2.DEFAULT,

    /* 用户结束后，断食后的感觉 */
    var feelingType: FastingFeelingType = FastingFeelingType.DEFAULT,

    /* 用户输入的文字记录 */
    var userNotes: String = "",

    /* 断食计划 */
    var fastingPlanModel: FastingPlanModel = FastingPlanModel(),

    /* 总的断食时间 */
    var totalFastingTimestamp: Long = 0L,

    /* 用于存储其他需要在 json 中存储的附加信息 */
    var otherInfoJson: String = "",

    /* 是否已经删除 */
    var isDeleted: Boolean = false,

    /* 上次修改的时间戳 */
    var lastEditTimestamp: Long = 0L,
) {
    /**
     * Only the plan needs its own copy, because the other fields are numbers, enums, booleans or
     * immutable strings. FastingPlanModel.copy rebuilds each period, so editing the copy's plan or
     * periods leaves this record's plan unchanged.
     */
    fun copy(): FastingHistory {
        return FastingHistory(
            identity = this.identity,
            userStartTimestamp = this.userStartTimestamp,
            userEndTimestamp = this.userEndTimestamp,
            userWeightKG = this.userWeightKG,
            completeType = this.completeType,
            feelingType = this.feelingType,
            userNotes = this.userNotes,
            fastingPlanModel = this.fastingPlanModel.copy(),
            totalFastingTimestamp = this.totalFastingTimestamp,
            otherInfoJson = this.otherInfoJson,
            isDeleted = this.isDeleted,
            lastEditTimestamp = this.lastEditTimestamp
        )
    }

    /**
     * A failing put is printed, and the object built so far is still returned, so callers never
     * get an exception from here.
     */
    fun toJson(): JSONObject {
        val jsonObject = JSONObject()

        try {
            jsonObject.put("jn_id", identity)
            jsonObject.put("jn_ust", userStartTimestamp)
            jsonObject.put("jn_uet", userEndTimestamp)
            jsonObject.put("jn_uwk", userWeightKG)
            // Enums are stored by name, and parse reads them back with valueOf, so renaming a
            // constant makes records saved earlier fail to parse.
            jsonObject.put("jn_ct", completeType.name)
            jsonObject.put("jn_ft", feelingType.name)
            jsonObject.put("jn_un", userNotes)
            jsonObject.put("jn_fpm", fastingPlanModel.toJson())
            jsonObject.put("jn_tft", totalFastingTimestamp)
            jsonObject.put("jn_oij", otherInfoJson)
            jsonObject.put("jn_del", isDeleted)
            jsonObject.put("jn_let", lastEditTimestamp)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return jsonObject
    }

    object FastingHistoryParser {
        /**
         * Every field is set inside one try block. Any exception makes the whole parse return null
         * instead of a half-filled record, for example when valueOf meets a name that no constant
         * has; a missing key gives an empty string, which no constant matches.
         */
        fun parse(jsonObject: JSONObject): FastingHistory? {
            try {
                val fastingHistory = FastingHistory()

                // optLong reads a missing key as 0, and optBoolean reads a missing key as false.
                fastingHistory.identity = jsonObject.optLong(StringDecoder.decode("", ""))
                fastingHistory.userStartTimestamp = jsonObject.optLong(StringDecoder.decode("", ""))
                fastingHistory.userEndTimestamp = jsonObject.optLong(StringDecoder.decode("", ""))
                // optDouble yields NaN for a missing key, and toFloat keeps it as NaN.
                fastingHistory.userWeightKG = jsonObject.optDouble(StringDecoder.decode("", "")).toFloat()
                fastingHistory.completeType = FastingMode2.valueOf(jsonObject.optString(StringDecoder.decode("", "")))
                fastingHistory.feelingType =
                    FastingFeelingType.valueOf(jsonObject.optString(StringDecoder.decode("", "")))
                fastingHistory.userNotes = jsonObject.optString(StringDecoder.decode("", ""))
                // optJSONObject gives null when the key is absent, and the plan parser then
                // returns a default plan rather than throwing.
                fastingHistory.fastingPlanModel =
                    FastingPlanModel.FastingPlanModelParser.parse(jsonObject.optJSONObject(StringDecoder.decode("", "")))
                fastingHistory.totalFastingTimestamp = jsonObject.optLong(StringDecoder.decode("", ""))
                fastingHistory.otherInfoJson = jsonObject.optString(StringDecoder.decode("", ""))
                fastingHistory.isDeleted = jsonObject.optBoolean(StringDecoder.decode("", ""))
                fastingHistory.lastEditTimestamp = jsonObject.optLong(StringDecoder.decode("", ""))

                return fastingHistory
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return null
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is FastingHistory) return false

        if (identity != other.identity) return false
        if (userStartTimestamp != other.userStartTimestamp) return false
        if (userEndTimestamp != other.userEndTimestamp) return false
        if (userWeightKG.compareTo(other.userWeightKG) != 0) return false
        if (completeType != other.completeType) return false
        if (feelingType != other.feelingType) return false
        if (userNotes != other.userNotes) return false
        // Delegates to FastingPlanModel.equals, which compares both period lists element by
        // element through FastingPeriod.equals.
        if (fastingPlanModel != other.fastingPlanModel) return false
        if (totalFastingTimestamp != other.totalFastingTimestamp) return false
        if (otherInfoJson != other.otherInfoJson) return false
        if (isDeleted != other.isDeleted) return false
        if (lastEditTimestamp != other.lastEditTimestamp) return false

        return true
    }

    /**
     * Combines the same fields in the same order as equals, multiplying by 31 at each step. A
     * field added to one of these two methods must be added to the other, so that equal records
     * keep equal hashes.
     */
    override fun hashCode(): Int {
        var result = identity.hashCode()
        result = 31 * result + userStartTimestamp.hashCode()
        result = 31 * result + userEndTimestamp.hashCode()
        result = 31 * result + userWeightKG.hashCode()
        result = 31 * result + completeType.hashCode()
        result = 31 * result + feelingType.hashCode()
        result = 31 * result + userNotes.hashCode()
        result = 31 * result + fastingPlanModel.hashCode()
        result = 31 * result + totalFastingTimestamp.hashCode()
        result = 31 * result + otherInfoJson.hashCode()
        result = 31 * result + isDeleted.hashCode()
        result = 31 * result + lastEditTimestamp.hashCode()
        return result
    }

    override fun toString(): String {
        return "FastingHistoryModel(identity=$identity, userStartTimestamp=$userStartTimestamp, userEndTimestamp=$userEndTimestamp, userWeightKG=$userWeightKG, completeType=$completeType, feelingType=$feelingType, userNotes=$userNotes, fastingPlanModel=$fastingPlanModel, totalFastingTimestamp=$totalFastingTimestamp, otherInfoJson=$otherInfoJson, isDeleted=$isDeleted, lastEditTimestamp=$lastEditTimestamp)"
    }
}
