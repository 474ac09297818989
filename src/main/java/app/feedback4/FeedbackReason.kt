/*
 * Holds one feedback reason's text and whether it is ticked; it is Serializable, and equality and
 * hashing use both fields.
 */
package app.feedback4

import java.io.Serializable

class FeedbackReason(val content: String) : Serializable {

    /**
     * Mutable and part of hashCode, so toggling it changes the hash of an instance already stored
     * in a hash-based collection.
     */
    var selected = false

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is FeedbackReason -> false
            content != other.content -> false
            selected != other.selected -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = content.hashCode()
        result = result * 31 + selected.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReasonType(content=$content, selected=$selected)"
    }
}
