/*
 * Holds four dimensions taken from a DiaryEntry, plus flags and counters, and can be serialized.
 * The factory builds one from a reader by looking up four nutrient values, copying the reader's
 * start time and attaching the reader itself. equals and hashCode both use the same eight
 * properties: timestamp, type, the four dimensions, reader and flag. isActive, isHidden and the
 * three counters affect neither.
 */
package app.model

import app.text.Strings
import app.format.TextFormatter
import app.format.CalendarUtils
import app.format.LogEvent
import java.io.Serializable

class BodyPartModel constructor() : Serializable {

    var timestamp: Long = 0

    var flag:Boolean = false

    var isActive:Boolean = false

    var isHidden:Boolean = false

    /**
     * type is a val set to BodyPart.DEFAULT with no other assignment here, so no instance can
     * carry a different type.
     */
    val type: BodyPart = BodyPart.DEFAULT

    var length:Double = 0.0

    var width:Double = 0.0

    var depth:Double = 0.0

    var height:Double = 0.0

    var reader: DiaryEntry? = null

    var counterB: Int = 0

    var counterC:Int = 0

    var counterA:Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BodyPartModel) return false

        if (timestamp != other.timestamp) return false
        if (type != other.type) return false
        // compareTo is used instead of == so that two NaN dimensions compare equal and 0.0 differs
        // from -0.0. This matches Double.hashCode below, keeping equal models at equal hashes.
        if (length.compareTo(other.length) != 0) return false
        if (width.compareTo(other.width) != 0) return false
        if (depth.compareTo(other.depth) != 0) return false
        if (height.compareTo(other.height) != 0) return false
        if (reader != other.reader) return false
        if (flag != other.flag) return false

        return true
    }

    override fun hashCode(): Int {
        var result = timestamp.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + length.hashCode()
        result = 31 * result + width.hashCode()
        result = 31 * result + depth.hashCode()
        result = 31 * result + height.hashCode()
        // reader is nullable, and Kotlin's hashCode on a null reference gives 0, so a model built
        // without a reader still hashes.
        result = 31 * result + reader.hashCode()
        result = 31 * result + flag.hashCode()
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        LogEvent.appendLong(timestamp, "", "", sb)
        sb.append(Strings.decode("", ""))
        sb.append(type)
        sb.append(Strings.decode("", ""))
        CalendarUtils.appendDouble(sb, length, "", "")
        CalendarUtils.appendDouble(sb, width, "", "")
        CalendarUtils.appendDouble(sb, depth, "", "")
        CalendarUtils.appendDouble(sb, height, "", "")
        sb.append(reader)
        sb.append(Strings.decode("", ""))
        sb.append(flag)

        return TextFormatter.build(
            "",
            "",
            sb
        )
    }

    object BodyPartModelFactory {

        /**
         * The four values are read through getNutrientValue and assigned by variable name, so the
         * order of the reads does not matter. The timestamp comes from reader.startTime, which
         * ties the model's equality to that entry's start time as well as to the reader.
         */
        fun fromReader(reader: DiaryEntry): BodyPartModel {

            val length = reader.getNutrientValue(Strings.decode("", ""))
            val depth = reader.getNutrientValue(Strings.decode("", ""))
            val width = reader.getNutrientValue(Strings.decode("", ""))
            val height = reader.getNutrientValue(Strings.decode("", ""))

            val bodyPartsModel = BodyPartModel()
            bodyPartsModel.timestamp = reader.startTime
            bodyPartsModel.reader = reader
            bodyPartsModel.length = length
            bodyPartsModel.height = height
            bodyPartsModel.width = width
            bodyPartsModel.depth = depth

            return bodyPartsModel
        }
    }
}
