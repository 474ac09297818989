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
    var id: Int,
    val key: String,
    type: ChallengeType,
    val viewType: ViewType,
    var difficulty: Difficulty,
    var challengeType: ChallengeType,
    var startTime: Long,
    var endTime: Long,
    var dayCount: Int,
    val isCustom: Boolean,
    var isPro: Boolean,
    val style: Int,
    var colorCode: String,
    var backgroundCode: String,
    texts: Map<String, String>,
    /** Hours of fasting the challenge asks for in all (duration challenges), 0 when none. */
    val goal: Int = 0,
) : Serializable {

    /**
     * A built-in challenge as ChallengeConfigProvider makes it: its key (the folder of a downloaded one) and whether
     * it is downloaded; the provider sets the rest.
     */
    constructor(key: String, isCustom: Boolean) : this(
        0, key, ChallengeType.GENERAL, ViewType.SIMPLE, Difficulty.NORMAL, ChallengeType.NORMAL, -1L, -1L, 0,
        isCustom, false, 0, "", "", HashMap()
    )

    /** The card's texts and files by name (see CloudItemModel); the provider's setters fill them. */
    val texts: HashMap<String, String> = HashMap(texts)

    /** GENERAL challenges start any day; an EVENT runs between startTime and endTime (and is of the EVENT kind). */
    var type: ChallengeType = type
        set(value) {
            field = value
            if (value == ChallengeType.EVENT) challengeType = value
        }

    /** A premium tier's challenge is for premium users only. */
    var tier: Tier = Tier.BASIC
        set(value) {
            field = value
            isPro = value == Tier.PREMIUM
        }

    /** How often the challenge counts; a monthly one is of the MONTHLY kind. */
    var target: Target = Target.DAILY
        set(value) {
            field = value
            if (value == Target.MONTHLY) challengeType = ChallengeType.MONTHLY
        }

    /** The days the challenge runs. */
    var periodDays: Int
        get() = dayCount
        set(value) {
            dayCount = value
        }

    /** The card's main colour. */
    var primaryColor: String
        get() = colorCode
        set(value) {
            colorCode = value
        }

    /** The card's background colour. */
    var backgroundColor: String
        get() = backgroundCode
        set(value) {
            backgroundCode = value
        }

    /** The challenge's pictures: an asset-style name inside the challenge pictures' folder, or a drawable id as text. */
    var iconName: String
        get() = text("nameFile")
        set(value) {
            texts["nameFile"] = value
        }
    var iconNameAlt: String
        get() = text("categoryFile")
        set(value) {
            texts["categoryFile"] = value
        }
    var iconNameDark: String
        get() = text("brandFile")
        set(value) {
            texts["brandFile"] = value
        }

    // What the provider sets that no page reads yet.
    var sourceIds: Array<Int> = arrayOf()
    var category = ""
    var value = 0
    var secondaryValue = 0
    var reward = 0
    var quota = -1
    var subtitle = ""
    var description = ""
    var secondaryColor = ""
    var gradientColors = ""
    var textColor = ""
    var cardBackground = ""
    var cardTextColor = ""
    var subTextColor = ""
    var accentColor = ""
    var highlightColor = ""
    var dimColor = ""
    var ctaText = ""
    var ctaSubText = ""
    var statusText = ""

    fun applyType(type: ChallengeType) {
        this.type = type
    }

    fun applyTier(tier: Tier) {
        this.tier = tier
    }

    fun applyDifficulty(difficulty: Difficulty) {
        this.difficulty = difficulty
    }

    fun applyTarget(target: Target) {
        this.target = target
    }

    // The card's texts (string resource ids as text), under the names that CloudItemModel reads.
    fun setTitle(res: String) = texts.put("colorRes", res)
    fun setShortTitle(res: String) = texts.put("sizeRes", res)
    fun setStartLabel(res: String) = texts.put("descriptionRes", res)
    fun setEndLabel(res: String) = texts.put("dateRes", res)
    fun setButtonLabel(res: String) = texts.put("priceRes", res)
    fun setCancelLabel(res: String) = texts.put("unitRes", res)
    fun setStatLabelA(res: String) = texts.put("weightRes", res)
    fun setStatLabelB(res: String) = texts.put("authorRes", res)
    fun setStatLabelC(res: String) = texts.put("codeRes", res)
    fun setNote(res: String) = texts.put("extraRes", res)
    fun setFooter(res: String) = texts.put("labelRes", res)
    fun setIcon(res: String) = texts.put("iconRes", res)

    /** Dated challenges (the EVENT type) run between startTime and endTime; the others start any day. */
    object PeriodType {
        val ANYTIME = ChallengeType.GENERAL
        val DATED = ChallengeType.EVENT
    }

    /** The layout that the challenge page uses for its progress. */
    enum class ViewType { ONE_DIME, SIMPLE, MONTHLY, TWO_DIME, ANALYSIS }

    enum class Difficulty { BEGINNER, INTERMEDIATE, ADVANCED, EASY, NORMAL }

    /** A challenge's kind (NORMAL, MONTHLY, EVENT) and type (GENERAL or EVENT, see PeriodType). */
    enum class ChallengeType { NORMAL, MONTHLY, EVENT, GENERAL }

    enum class Tier { BASIC, STANDARD, ADVANCED, PREMIUM }

    enum class Target { DAILY, WEEKLY, MONTHLY }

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
                if (json.optInt("type") == 1) PeriodType.DATED else PeriodType.ANYTIME,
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
