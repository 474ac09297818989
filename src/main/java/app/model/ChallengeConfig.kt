package app.model

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import org.json.JSONObject
import java.io.Serializable

/**
 * One challenge's definition: which days it runs (date codes yyyyMMdd for dated challenges), how
 * its page draws it, and the texts and pictures of its card (resource ids of the built-in
 * challenges, or file and key names inside a downloaded challenge's folder).
 */
class ChallengeConfig(
    val id: Int,
    val key: String,
    val type: PeriodType,
    val viewType: ViewType,
    val difficulty: Difficulty,
    val challengeType: ChallengeType,
    val startTime: Long,
    val endTime: Long,
    val dayCount: Int,
    val isCustom: Boolean,
    val isPro: Boolean,
    val style: Int,
    val colorCode: String,
    val backgroundCode: String,
    val texts: Map<String, String>,
    /** Hours of fasting the challenge asks for in all (duration challenges), 0 when none. */
    val goal: Int = 0,
) : Serializable {

    /** Dated challenges run between startTime and endTime; the others start any day. */
    enum class PeriodType { ANYTIME, DATED }

    /** The layout that the challenge page uses for its progress. */
    enum class ViewType { ONE_DIME, SIMPLE, MONTHLY, TWO_DIME, ANALYSIS }

    enum class Difficulty { BEGINNER, INTERMEDIATE, ADVANCED }

    enum class ChallengeType { NORMAL, MONTHLY, EVENT }

    /** A text of the card; empty when the challenge has none. */
    fun text(name: String): String = texts[name] ?: ""

    /** The goal in minutes. */
    val goalMinutes: Long
        get() = goal * 60L

    /** Weeks the challenge runs (at least one). */
    fun weekCount(): Int = maxOf(1, (dayCount + 6) / 7)

    /** Whether durations are shown in hours (a goal of an hour or more) rather than minutes. */
    fun showInHours(): Boolean = goalMinutes >= 60

    companion object {

        /** A config kept as JSON text under [key] in the local challenge map; the key names it when the text does not. */
        @JvmStatic
        fun parse(json: String, key: String): ChallengeConfig =
            fromJson(JSONObject(json).apply { if (!has("key")) put("key", key) })

        fun fromJson(json: JSONObject): ChallengeConfig {
            val texts = HashMap<String, String>()
            val textJson = json.optJSONObject("texts")
            if (textJson != null) {
                for (name in textJson.keys()) {
                    texts[name] = textJson.optString(name)
                }
            }
            return ChallengeConfig(
                json.optInt("id"),
                json.optString("key"),
                enumAt(PeriodType.entries, json.optInt("type")),
                enumAt(ViewType.entries, json.optInt("viewType")),
                enumAt(Difficulty.entries, json.optInt("difficulty")),
                enumAt(ChallengeType.entries, json.optInt("challengeType")),
                json.optLong("startTime"),
                json.optLong("endTime"),
                json.optInt("days"),
                true,
                json.optBoolean("pro"),
                json.optInt("style"),
                json.optString("color"),
                json.optString("background"),
                texts,
                json.optInt("goal")
            )
        }

        private fun <T> enumAt(values: List<T>, index: Int): T =
            values.getOrElse(index) { values[0] }

        /** "#RRGGBB" or "#AARRGGBB" to a colour; black when the text is no colour. */
        fun toColorInt(color: String?): Int =
            try {
                Color.parseColor(color)
            } catch (e: Exception) {
                Color.BLACK
            }

        /** The card's main colour. */
        fun parseColor(code: String): Int = toColorInt(code)

        /** The card's background: a vertical gradient of the comma-separated colours of the code. */
        fun parseBackground(code: String): GradientDrawable {
            val colors = code.split(",").map { toColorInt(it.trim()) }
            val drawable = GradientDrawable()
            if (colors.size > 1) {
                drawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM
                drawable.colors = colors.toIntArray()
            } else {
                drawable.setColor(colors[0])
            }
            return drawable
        }

        /** The progress bar colour of a card style. */
        fun getProgressColor(style: Int): Int =
            PROGRESS_COLORS[Math.floorMod(style, PROGRESS_COLORS.size)]

        private val PROGRESS_COLORS = intArrayOf(
            Color.rgb(0x2F, 0x80, 0xED), Color.rgb(0xF2, 0x99, 0x4A), Color.rgb(0x27, 0xAE, 0x60),
            Color.rgb(0xEB, 0x57, 0x57), Color.rgb(0x9B, 0x51, 0xE0)
        )
    }
}
