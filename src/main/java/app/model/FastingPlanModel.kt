package app.model

import app.enums.DefaultConfig
import app.type.FastingPhase as FastingPhase2
import codec.StringDecoder
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import org.json.JSONArray
import org.json.JSONObject

class FastingPlanModel(
    // 当前断食的计划
    public var planType: FastingPlanType = FastingPlanType.BEGINNER_SKIP_BREAKFAST_12_12,

    // 当前断食的分期模式
    public var fastingMealType: DefaultConfig = DefaultConfig.DEFAULT,

    // 当前断食的开始时间戳
    public var planStartTimestamp: Long = 0,

    // 断食计划的结束时间戳
    public var planEndTimestamp: Long = 0,

    // 计划中的时间段列表
    public var periodModelList: ArrayList<FastingPeriod> = arrayListOf(),

    public var oneDayBreakRemovedPeriodModelList: ArrayList<FastingPeriod> = arrayListOf(),
) {
    /**
     * 数据模型转换为 Json 对象
     */
    fun toJson(): JSONObject {
        val jsonObject = JSONObject()

        try {
            jsonObject.put("jn_pt", planType.name)
            jsonObject.put("jn_fmt", fastingMealType.id)
            jsonObject.put("jn_pst", planStartTimestamp)
            jsonObject.put("jn_pet", planEndTimestamp)

            val jsonArray = JSONArray()
            for (periodModel in periodModelList) {
                jsonArray.put(periodModel.toJson())
            }

            jsonObject.put("jan_fpl", jsonArray)

            val oneDayBreakAllJSONArray = JSONArray()

            for (periodModel in oneDayBreakRemovedPeriodModelList) {
                oneDayBreakAllJSONArray.put(periodModel.toJson())
            }

            jsonObject.put("", oneDayBreakAllJSONArray)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return jsonObject
    }

    companion object {
        /** Reads a plan saved by toJson. */
        @JvmStatic
        fun fromJson(json: JSONObject): FastingPlanModel = FastingPlanModelParser.parse(json)
    }

    object FastingPlanModelParser {
        fun parse(fastingPlanModelJSONObject: JSONObject?): FastingPlanModel {
            val fastingPlanModel = FastingPlanModel()

            if (fastingPlanModelJSONObject != null) {
                try {
                    val planTypeName = fastingPlanModelJSONObject.optString(StringDecoder.decode("", ""))
                    fastingPlanModel.planType = FastingPlanType.valueOf(planTypeName)

                    val fastingMealTypeInt = fastingPlanModelJSONObject.optInt(StringDecoder.decode("", ""), 1)
                    val fastingMealType = DefaultConfig.idMap[fastingMealTypeInt] ?: DefaultConfig.DEFAULT
                    fastingPlanModel.fastingMealType = fastingMealType

                    fastingPlanModel.planStartTimestamp =
                        fastingPlanModelJSONObject.optLong(StringDecoder.decode("", ""))
                    fastingPlanModel.planEndTimestamp = fastingPlanModelJSONObject.optLong(StringDecoder.decode("", ""))

                    val planPeriodList = arrayListOf<FastingPeriod>()

                    fastingPlanModelJSONObject.optJSONArray(StringDecoder.decode("", ""))
                        ?.let { fastingPlanPeriodArray ->
                            for (i in 0 until fastingPlanPeriodArray.length()) {
                                val fastingPlanPeriodModel = fastingPlanPeriodArray.optJSONObject(i)

                                planPeriodList.add(
                                    FastingPeriod.FastingPeriodParser.parse(
                                        fastingPlanPeriodModel
                                    )
                                )
                            }
                        }

                    fastingPlanModel.periodModelList = planPeriodList

                    val oneDayBreakPlanPeriodList = arrayListOf<FastingPeriod>()

                    fastingPlanModelJSONObject.optJSONArray(StringDecoder.decode("", ""))
                        ?.let { oneDayBreakFastingPlanPeriodArray ->
                            for (i in 0 until oneDayBreakFastingPlanPeriodArray.length()) {
                                val oneDayBreakFastingPlanPeriodModel =
                                    oneDayBreakFastingPlanPeriodArray.optJSONObject(i)

                                oneDayBreakPlanPeriodList.add(
                                    FastingPeriod.FastingPeriodParser.parse(
                                        oneDayBreakFastingPlanPeriodModel
                                    )
                                )
                            }
                        }

                    fastingPlanModel.oneDayBreakRemovedPeriodModelList =
                        oneDayBreakPlanPeriodList
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            return fastingPlanModel
        }
    }

    // 计算当前计划中的断食结束时间，依赖于里面的 periodModelList 中的断食详情
    public fun getLatestPeriodEnd(): Long {
        var periodLatestEndTime = Long.MIN_VALUE

        periodModelList.forEach { fastingPeriodModel ->
            // 只统计禁食阶段的结束时间，过滤掉其他阶段的
            if (fastingPeriodModel.periodType.countsAsFast()) {
                if (fastingPeriodModel.endTimestamp > periodLatestEndTime) {
                    periodLatestEndTime = fastingPeriodModel.endTimestamp
                }
            }
        }

        if (periodLatestEndTime == Long.MIN_VALUE) {
            periodLatestEndTime = planEndTimestamp
        }

        return periodLatestEndTime
    }

    // 获取内部所有的禁食计划详情
    public fun getFastingPeriods(): ArrayList<FastingPeriod> {
        val fastingPeriods = ArrayList<FastingPeriod>()

        // 只取出禁食阶段的计划，过滤掉其他阶段的
        periodModelList.forEach { fastingPeriodModel ->
            if (fastingPeriodModel.periodType.countsAsFast()) {
                fastingPeriods.add(fastingPeriodModel)
            }
        }

        return fastingPeriods
    }

    // 计算当前计划中的断食开始时间，依赖于里面的 periodModelList 中的断食详情
    public fun getEarliestPeriodStart(): Long {
        var periodEarliestBeginTime = Long.MAX_VALUE

        periodModelList.forEach { fastingPeriodModel ->
            // 只统计禁食阶段的开始时间
            if (fastingPeriodModel.periodType.countsAsFast()) {
                if (fastingPeriodModel.startTimestamp < periodEarliestBeginTime) {
                    periodEarliestBeginTime = fastingPeriodModel.startTimestamp
                }
            }
        }

        if (periodEarliestBeginTime == Long.MAX_VALUE) {
            periodEarliestBeginTime = planStartTimestamp
        }

        return periodEarliestBeginTime
    }

    // 检查当前计划是否包含 ONE_DAY_BREAK 时间段
    /** All periods of the plan, with those taken out for a one-day break, in time order. */
    fun getFullPeriodModelList(): ArrayList<FastingPeriod> {
        val all = ArrayList<FastingPeriod>(periodModelList)
        all.addAll(oneDayBreakRemovedPeriodModelList)
        all.sortBy { it.startTimestamp }
        return all
    }

    fun hasOneDayBreak(): Boolean {
        return periodModelList.any { periodModel ->
            periodModel.periodType == FastingPhase2.ONE_DAY_BREAK
        }
    }


    fun copy(): FastingPlanModel {
        val periodModels = arrayListOf<FastingPeriod>()
        periodModelList.forEach { periodModel ->
            periodModels.add(
                FastingPeriod(
                    periodType = periodModel.periodType,
                    fastingPlanType = periodModel.fastingPlanType,
                    startTimestamp = periodModel.startTimestamp,
                    endTimestamp = periodModel.endTimestamp,
                )
            )
        }

        return FastingPlanModel(
            planType = this.planType,

            fastingMealType = this.fastingMealType,

            planStartTimestamp = this.planStartTimestamp,

            // 断食计划的结束时间戳
            planEndTimestamp = this.planEndTimestamp,

            periodModelList = periodModels,

            oneDayBreakRemovedPeriodModelList = oneDayBreakRemovedPeriodModelList.mapTo(arrayListOf()) {
                FastingPeriod(it.periodType, it.fastingPlanType, it.startTimestamp, it.endTimestamp)
            }
        )
    }


    /** The plan's type, as the timeline's fasting rows read it. */
    val type: FastingPlanType
        get() = planType

    /** Another name of [planStartTimestamp] (the weekly plan's day editor reads it so). */
    val startTime: Long
        get() = planStartTimestamp

    /** Another name of [planEndTimestamp]. */
    val endTime: Long
        get() = planEndTimestamp

    /** Other names of [planStartTimestamp] and [planEndTimestamp] (the guide's quick-plan page moves the plan so). */
    var start: Long
        get() = planStartTimestamp
        set(value) { planStartTimestamp = value }

    var end: Long
        get() = planEndTimestamp
        set(value) { planEndTimestamp = value }

    /** Another name of [fastingMealType], the plan's meal variant. */
    val variant: DefaultConfig
        get() = fastingMealType

    /** Another name of [periodModelList]. */
    var periods: ArrayList<FastingPeriod>
        get() = periodModelList
        set(value) { periodModelList = value }

    /** The period that the plan's days are laid out from: its first period that runs into the next day, if any. */
    fun anchorPeriod(): FastingPeriod? = periodModelList.firstOrNull { it.spansNextDay() }

    /** Starts the plan at [start]. */
    fun updateStart(start: Long) {
        planStartTimestamp = start
    }

    /** Forgets the periods that a one-day break took out: they no longer line up with moved days. */
    fun clearPeriods() {
        oneDayBreakRemovedPeriodModelList.clear()
    }

    /** Where the plan's first fast starts: [startTime] less it is how far the fasts may move earlier. */
    fun startPadding(): Long = getEarliestPeriodStart()

    /** Where the plan's last fast ends: [endTime] less it is how far the fasts may move later. */
    fun endPadding(): Long = getLatestPeriodEnd()

    /** When the plan started: the timeline's fasting rows show it as the fast's start. */
    val duration: Long
        get() = planStartTimestamp

    /** The same start, under the name that the Me tab's fasting card shows for a plan that is neither monthly nor extended. */
    val planDurationTimestamp: Long
        get() = planStartTimestamp

    override fun equals(other: Any?): Boolean =
        this === other || other is FastingPlanModel && planType == other.planType &&
            fastingMealType == other.fastingMealType && planStartTimestamp == other.planStartTimestamp &&
            planEndTimestamp == other.planEndTimestamp && periodModelList == other.periodModelList &&
            oneDayBreakRemovedPeriodModelList == other.oneDayBreakRemovedPeriodModelList

    override fun hashCode(): Int = java.util.Objects.hash(
        planType, fastingMealType, planStartTimestamp, planEndTimestamp, periodModelList, oneDayBreakRemovedPeriodModelList
    )
}
