/*
 * Turns stored column values back into model objects and one unit list into JSON text. A packed
 * long becomes a Money value split into a base and a two-digit index, and JSON strings become
 * lists through the model classes' own parsers.
 */
package app.data.dao

import android.util.Log
import app.ads2.TimestampFormatter
import app.model.DiaryEntry
import app.model.FoodAiModel
import app.model.Money
import app.model.NamedValue
import app.model.Nutrient
import org.json.JSONArray
import app.text.Strings

class Converters {

  // Values below 1e12 are not in the packed form: they are logged and kept with index 0.
  fun toTimePoint(millis: Long): Money {
    // Example: 1_700_000_000_012 gives Money(17_000_000_000, 12), while 999_999_999_999 takes the
    // logging branch.
    return if (millis < 1_000_000_000_000L) {
      Log.e(
        Strings.decode("", ""),
        TimestampFormatter.appendTimestamped(millis, "", "", StringBuilder()),
        Throwable(),
      )
      Money(millis, 0)
    } else {
      Money(millis / 100L, (millis % 100L).toInt())
    }
  }

  fun parseIntList(json: String): ArrayList<Int> {
    // Malformed JSON falls back to an empty array, so the parse error never leaves this method.
    val array = try {
      JSONArray(json)
    } catch (ignored: Exception) {
      JSONArray()
    }
    return DiaryEntry.parseIntList(array)
  }

  fun parseStringList(json: String): ArrayList<NamedValue> {
    return FoodAiModel.parseNutrients(json)
  }

  fun parseIdList(json: String): ArrayList<Nutrient> {
    return FoodAiModel.parseUnits(json)
  }

  fun toJsonString(array: ArrayList<Nutrient>): String {
    return FoodAiModel.unitsToJson(array).toString()
  }
}
