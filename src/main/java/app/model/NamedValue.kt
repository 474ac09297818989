/*
 * Holds a name, a label and a mutable score that Parser reads from JSON, with equals and hashCode
 * based on all three fields.
 */
package app.model

import app.text.Strings
import org.json.JSONObject

class NamedValue(
    val name: String,
    val label: String,
    var score: Double
) : java.io.Serializable {

    object Parser {
        /**
         * A missing score becomes 0.0, and missing strings take optString's default. Any exception
         * is printed and yields null rather than propagating.
         */
        fun parse(jsonObject: JSONObject): NamedValue? {
            return try {
                val name = jsonObject.optString(Strings.decode("", ""))
                val label = jsonObject.optString(Strings.decode("", ""))
                val score = jsonObject.optDouble(Strings.decode("", ""), 0.0)
                NamedValue(name, label, score)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NamedValue) return false
        val value = other
        if (name != value.name) return false
        if (label != value.label) return false
        // The score is compared with compareTo rather than ==.
        return score.compareTo(value.score) == 0
    }

    override fun hashCode(): Int {
        val nameHash = name.hashCode()
        // Combines name and label with factor 31, then adds the score's hash.
        return score.hashCode() + app.format.Combine.hashString(nameHash * 31, 31, label)
    }

    override fun toString(): String {
        val currentScore = score
        val sb = java.lang.StringBuilder()
        sb.append(Strings.decode("", ""))
        com.google.android.gms.internal.fitness.a_2.c(name, "", "", sb)
        com.google.android.gms.internal.fitness.a_2.c(label, "", "", sb)
        return sb.append(currentScore).append(Strings.decode("", "")).toString()
    }
}
