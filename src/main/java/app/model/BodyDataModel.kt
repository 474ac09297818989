/*
 * Holds one body-measurement record and builds it from a JSON object. Identity rests on key alone:
 * equals and hashCode use only key, so two records with the same key but different values count as
 * equal in sets and maps. The parser reads four fields from JSON and derives key from the body
 * type id, a decoded string and the timestamp. It fills otherLong and otherInfo with fixed
 * defaults.
 */
package app.model

import android.text.TextUtils
import app.text.Strings
import priritix.zero.fastingtracker.weightloss.data.enumerate.BodyDataType
import org.json.JSONObject

class BodyDataModel(
    val key: String,
    val timestamp: Long,
    var bodyCM: Float,
    var isDeleted: Boolean,
    var lastEditTimestamp: Long,
    val bodyType: Int,
    val otherLong: Long,
    val otherInfo: String
) {

    override fun equals(other: Any?): Boolean {
        // A record whose bodyCM or isDeleted has changed still equals the original while key
        // matches. HashSet.add keeps the existing element when an equal one is present, so the old
        // copy stays unless it is removed first.
        return other != null && other is BodyDataModel && TextUtils.equals(
            other.key,
            key
        )
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }

    override fun toString(): String {
        return "BodyDataModel(key=$key, timestamp=$timestamp, bodyCM=$bodyCM, isDeleted=$isDeleted, lastEditTimestamp=$lastEditTimestamp, bodyType=$bodyType, otherLong=$otherLong, otherInfo=$otherInfo)"
    }

    object BodyDataModelParser {

        /**
         * Returns null instead of throwing when anything in the block raises. The opt getters give
         * 0, NaN or false for absent keys rather than failing, so a missing field yields a record
         * with default values, not null.
         */
        fun fromJson(
            bodyType: BodyDataType,
            bodyModelJSONObject: JSONObject
        ): BodyDataModel? {
            try {
                val timestamp =
                    bodyModelJSONObject.optLong(Strings.decode("", ""))
                // optDouble returns NaN when the key is absent or not numeric, and toFloat carries
                // that through as Float.NaN.
                val bodyCM =
                    bodyModelJSONObject.optDouble(
                        Strings.decode("", "")
                    ).toFloat()
                val isDeleted = bodyModelJSONObject.optBoolean(
                    Strings.decode("", ""))
                val lastEditTimestamp =
                    bodyModelJSONObject.optLong(
                        Strings.decode("", ""))
                // For a body type id of 3 and a timestamp of 1700, key is "3" followed by the
                // decoded string and then "1700". The same type and timestamp pair therefore gives
                // the same key on every parse.
                return BodyDataModel(
                    key = bodyType.id.toString() + Strings.decode("", "") +
                            timestamp,
                    timestamp = timestamp,
                    bodyCM = bodyCM,
                    isDeleted = isDeleted,
                    lastEditTimestamp = lastEditTimestamp,
                    bodyType = bodyType.id,
                    otherLong = 0L,
                    otherInfo = ""
                )
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }
    }
}
