/*
 * Holds one weight reading with its deleted flag and last-edit time, and builds it from a JSON
 * object. Equality and hashing cover all four fields. Two readings at the same timestamp therefore
 * differ if their weight, deleted flag or edit time differ.
 */
package app.model

import app.text.Strings
import org.json.JSONObject

class WeightModel(
    val timestamp: Long,
    var weightKG: Float,
    var isDeleted: Boolean,
    var lastEditTimestamp: Long
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeightModel) return false

        if (timestamp != other.timestamp) return false
        // Float.compareTo makes two NaN weights compare equal to each other, which keeps equals
        // consistent with Float.hashCode.
        if (weightKG.compareTo(other.weightKG) != 0) return false
        if (isDeleted != other.isDeleted) return false
        if (lastEditTimestamp != other.lastEditTimestamp) return false

        return true
    }

    override fun hashCode(): Int {
        var result = timestamp.hashCode()
        result = 31 * result + weightKG.hashCode()
        result = 31 * result + isDeleted.hashCode()
        result = 31 * result + lastEditTimestamp.hashCode()
        return result
    }

    override fun toString(): String {
        return "WeightModel(timestamp=$timestamp, weightKG=$weightKG, isDeleted=$isDeleted, lastEditTimestamp=$lastEditTimestamp"
    }

    object WeightModelParser {

        /**
         * Returns null only when a line in the try block throws. Absent keys do not throw: optLong
         * and optBoolean fall back to 0 and false, and optDouble to NaN, so a missing weight
         * arrives as Float.NaN.
         */
        fun fromJson(weightModelJSONObject: JSONObject): WeightModel? {
            try {

                val timestamp =
                        weightModelJSONObject.optLong(Strings.decode("", ""))

                val weightKG =
                        weightModelJSONObject.optDouble(
                                Strings.decode("", "")
                        ).toFloat()

                val isDeleted =
                        weightModelJSONObject.optBoolean(
                                Strings.decode("", "")
                        )

                val lastEditTimestamp =
                        weightModelJSONObject.optLong(
                                Strings.decode("", "")
                        )

                return WeightModel(
                        timestamp = timestamp,
                        weightKG = weightKG,
                        isDeleted = isDeleted,
                        lastEditTimestamp = lastEditTimestamp
                )

            }
            catch (e: Exception) {

                e.printStackTrace()

                return null
            }
        }
    }
}
