/*
 * Describes one timed phase of a fasting plan: its phase kind, the plan type it belongs to, and
 * its start and end timestamps. toJson writes these four values under short keys, and
 * FastingPeriodParser.parse reads them back and always returns a period. The start/startTime and
 * end/endTime properties read and write the same two timestamps. spansNextDay compares the start
 * of day of the start with the start of day of the end less one, so a period that ends exactly at
 * the next day's start counts as staying within its first day.
 */
package app.model

import android.text.TextUtils
import app.type.FastingPhase as FastingPhase2
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import org.json.JSONObject

/**
 * 断食计划中的时间段详情
 */
class FastingPeriod(
    // 当前时间段的类型
    public var periodType: FastingPhase2 = FastingPhase2.FASTING,

    // 当前时间段的断食计划类型
    public var fastingPlanType: FastingPlanType = FastingPlanType.MONTHLY_BEGINNER_WEEK_1,

    // 当前时间段的开始时间戳
    public var startTimestamp: Long = 0,

    // 当前时间段的结束时间戳
    public var endTimestamp: Long = 0,

    ) {
    /**
     * 数据模型转换为 Json 对象
     */
    fun toJson(): JSONObject {
        val jsonObject = JSONObject()

        try {
            // 当前时间段所处的状态
            jsonObject.put("jn_pt", periodType.name)
            jsonObject.put("jn_fpt", fastingPlanType.name)
            jsonObject.put("jn_pst", startTimestamp)
            jsonObject.put("jn_pet", endTimestamp)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return jsonObject
    }

    /** Another name of [startTimestamp] (the weekly plan's day editor reads and moves it so). */
    var startTime: Long
        get() = startTimestamp
        set(value) { startTimestamp = value }

    /** Another name of [endTimestamp]. */
    var endTime: Long
        get() = endTimestamp
        set(value) { endTimestamp = value }

    /** Other names of [startTimestamp] and [endTimestamp] (the guide's quick-plan page moves the first period so). */
    var start: Long
        get() = startTimestamp
        set(value) { startTimestamp = value }

    var end: Long
        get() = endTimestamp
        set(value) { endTimestamp = value }

    /** Whether the period runs into the next day (a period that ends at midnight does not). */
    fun spansNextDay(): Boolean =
        app.ui2.TimeUtils.startOfDay(endTimestamp - 1) > app.ui2.TimeUtils.startOfDay(startTimestamp)

    object FastingPeriodParser {
        // The timestamps are read first, so they survive a bad name. An empty name leaves the
        // default in place. A non-empty unknown name makes valueOf throw, and the exception is
        // caught. For example, if jn_pt holds an unknown name, both periodType and fastingPlanType
        // keep their defaults while the timestamps stay parsed.
        fun parse(periodJSONObject: JSONObject): FastingPeriod {
            val fastingPeriod = FastingPeriod()

            try {
                fastingPeriod.startTimestamp = periodJSONObject.optLong("jn_pst")
                fastingPeriod.endTimestamp = periodJSONObject.optLong("jn_pet")

                val periodTypeName = periodJSONObject.optString("jn_pt")
                val fastingPlanTypeName = periodJSONObject.optString("jn_fpt")

                if (!TextUtils.isEmpty(periodTypeName)) {
                    fastingPeriod.periodType = FastingPhase2.valueOf(periodTypeName)
                }
                if (!TextUtils.isEmpty(fastingPlanTypeName)) {
                    fastingPeriod.fastingPlanType = FastingPlanType.valueOf(fastingPlanTypeName)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return fastingPeriod
        }
    }

    /**
     * Compares the same four fields that hashCode passes to Objects.hash, so equal periods hash
     * alike. The list comparisons in FastingPlanModel.equals rely on this.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is FastingPeriod && periodType == other.periodType &&
            fastingPlanType == other.fastingPlanType && startTimestamp == other.startTimestamp &&
            endTimestamp == other.endTimestamp

    override fun hashCode(): Int = java.util.Objects.hash(periodType, fastingPlanType, startTimestamp, endTimestamp)
}
