/*
 * Serializable food choice identified by title and key, with a mutable checked flag that takes
 * part in both equality and hashing.
 */
package app.galnevel

import app.text.Strings
import java.io.Serializable

class FoodSelection(val title: String, val key: String) : Serializable {
    @JvmField var checked = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is FoodSelection) return false

        if (title != other.title) return false
        if (checked != other.checked) return false
        if (key != other.key) return false

        return true
    }

    override fun hashCode(): Int {
        // Because checked feeds the hash, toggling it on an instance stored in a HashSet or used
        // as a map key makes that instance unfindable.
        return key.hashCode() + (title.hashCode() * 31 + checked.hashCode()) * 31
    }

    override fun toString(): String {
        return Strings.decode("", "") + title + Strings.decode("", "") + checked + Strings.decode("", "") + key + Strings.decode("", "")
    }

}
