/*
 * Holds a plan's settings while it is set up: type, level, name, two hint texts and an untyped day
 * list. As a plain class, its equality is identity.
 */
package app.model

import app.enums.FastingTimeSlot
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType

class FastingPlanDraft(
    // 计划类型
    public var fastingPlanType: FastingPlanType = FastingPlanType.QUICK_FAST_CUSTOM,
    // 计划级别
    public var fastingPlanLevel: FastingTimeSlot = FastingTimeSlot.DEFAULT,
    // 计划名称
    public var fastPlanName: String = "",
    // 禁食提示语
    public var fastPlanFastingHint: String = "",
    // 摄食提示语
    public var fastPlanFeedingHint: String = "",
    // 断食天列表
    public var fastingDayList: ArrayList<Any> = arrayListOf(),
)
