/*
 * Holds one plan event: its type, when it happened, and a mutable enabled flag. Equality and
 * hashing cover all three fields, so flipping enabled on an object already used as a hash set
 * entry or map key leaves it unfindable.
 */
package app.model

import app.model.PlanKey
import codec.StringDecoder

/**
 * 断食计划事件数据模型类
 */
class FastingEvent(
    // 事件的类型
    public val eventType: PlanKey = PlanKey.END_FASTING_QUICK,

    // 事件的发生时间戳
    public val timestamp: Long = 0,
) {
    // 是否已启用
    public var enabled: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is FastingEvent) return false

        if (eventType != other.eventType) return false
        if (timestamp != other.timestamp) return false
        if (enabled != other.enabled) return false

        return true
    }

    override fun hashCode(): Int {
        var result = eventType.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + enabled.hashCode()
        return result
    }

    /**
     * Joins decoded text pieces with the type, the timestamp and the flag, in that order.
     */
    override fun toString(): String {
        return StringDecoder.decode("", "") + eventType + StringDecoder.decode("", "") +
            "" + timestamp + "" + enabled + StringDecoder.decode("", "")
    }
}
