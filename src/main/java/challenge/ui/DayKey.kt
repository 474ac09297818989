/*
 * Key pairing a ChallengeStyle with a timestamp; equals and hashCode both use the two fields, so
 * equal pairs match as map or set keys.
 */
package challenge.ui

import app.text.Strings

class DayKey(val source: ChallengeStyle, val timestamp: Long) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DayKey) return false
        val that = other
        return this.source == that.source && this.timestamp == that.timestamp
    }

    override fun hashCode(): Int {
        return source.hashCode() * 31 + timestamp.hashCode()
    }

    override fun toString(): String {
        return Strings.b("", "") + source + Strings.b("", "") + timestamp + Strings.b(
            "",
            ""
        )
    }
}
