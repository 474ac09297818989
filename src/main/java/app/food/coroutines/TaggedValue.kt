/*
 * Immutable triple of an int tag, a long id and an arbitrary value. Equality and hashing use all
 * three fields, and the text form wraps each field in Strings pieces.
 */
package app.food.coroutines

import app.text.Strings

class TaggedValue(
    val tag: Int,
    val id: Long,
    val value: Any
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TaggedValue) return false

        if (this.tag != other.tag) {
            return false
        }

        if (this.id != other.id) {
            return false
        }
        if (this.value != other.value) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields with multiplier 31, then adds the value's hash, matching the three
        // fields compared in equals. For example, tag 1 and id 2 give (1*31 + 2)*31 = 1023 before
        // the value's hash is added.
        val n = (tag.hashCode() * 31 + id.hashCode()) * 31
        return value.hashCode() + n
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(Strings.get("", ""))
        sb.append(tag)
        sb.append(Strings.get("", ""))
        sb.append(id)
        sb.append(Strings.get("", ""))
        sb.append(value)
        return sb.append(Strings.get("", "")).toString()
    }
}
