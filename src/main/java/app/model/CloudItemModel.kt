package app.model

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import com.bumptech.glide.Glide
import java.io.Serializable

/**
 * A challenge as its card and pages show it. fromModel copies the definition's sources (resource
 * ids of the built-in challenges, file and key names of a downloaded one: the *Res, *File and
 * *Text fields); ChallengeDataHelper then fills the texts and paths they stand for.
 */
class CloudItemModel(val config: ChallengeConfig) : Serializable {

    val id: Int = config.id
    /** Whether the challenge is for premium users only. */
    val key: Boolean = config.isPro
    val isPro: Boolean
        get() = key
    val isCustom: Boolean = config.isCustom
    val challengePath: String = config.key
    val colorCode: String = config.colorCode
    val backgroundCode: String = config.backgroundCode
    val style: Int = config.style
    val dayCount: Int = config.dayCount
    val isDayBased: Boolean
        get() = config.dayCount > 0

    val nameFile = config.text("nameFile")
    val categoryFile = config.text("categoryFile")
    val brandFile = config.text("brandFile")
    val descriptionRes = config.text("descriptionRes")
    val priceRes = config.text("priceRes")
    val unitRes = config.text("unitRes")
    val weightRes = config.text("weightRes")
    val sizeRes = config.text("sizeRes")
    val colorRes = config.text("colorRes")
    val originText = config.text("originText")
    val codeRes = config.text("codeRes")
    val authorRes = config.text("authorRes")
    val dateRes = config.text("dateRes")
    val sourceRes = config.text("sourceRes")
    val urlRes = config.text("urlRes")
    val formatPatternRes = config.text("formatPatternRes")
    val captionFile = config.text("captionFile")
    val imageFile = config.text("imageFile")
    val tagFile = config.text("tagFile")
    val noteFile = config.text("noteFile")
    val extraRes = config.text("extraRes")
    val labelRes = config.text("labelRes")
    val mainColor = config.text("mainColor")
    val badgeTextColor = config.text("badgeTextColor")
    val badgeBackgroundColor = config.text("badgeBackgroundColor")

    var name = ""
    var category = ""
    var brand = ""
    var description = ""
    var price = ""
    var unit = ""
    var weight = ""
    var size = ""
    var color = ""
    var origin = ""
    var code = ""
    var author = ""
    var date = ""
    var source = ""
    var url = ""
    var formatPattern = ""
    var caption = ""
    var imagePath = ""
    var tag = ""
    var note = ""
    var extra = ""
    var label = ""

    /** How many users have joined, and the challenge's place in the list. */
    var joinedCount: Long = 0L
    var rankIndex: Int = id
    var score: Long = 0L

    val title: String
        get() = color

    /** The medal's kind as the timeline reads it: the challenge's style (9: a medal not shown yet). */
    val type: Int
        get() = style

    /** The medal's picture on the dark and on the light theme: the challenge's picture. */
    val darkIcon: String
        get() = imagePath
    val firmwareSha256: String
        get() = imagePath
    val imageUrl: String
        get() = imagePath

    /** First and last day (date codes) of a dated challenge. */
    val startDate: Long
        get() = config.startTime
    val endDate: Long
        get() = config.endTime

    /** The text shown once a dated challenge is over. */
    val expiredDescription: String
        get() = extra.ifEmpty { description }

    /** The challenge's title line of the medal dialog: its name. */
    fun formatDescription(): String = name

    fun getDayNumber(): Int = dayCount

    /** The card colour: the challenge's own colour on light theme, a lighter one on dark. */
    fun getThemeColor(themeType: ThemeType): Int {
        val base = ChallengeConfig.toColorInt(colorCode)
        return if (themeType == ThemeType.DARK) {
            Color.argb(Color.alpha(base), (Color.red(base) + 255) / 2, (Color.green(base) + 255) / 2, (Color.blue(base) + 255) / 2)
        } else {
            base
        }
    }

    fun resolveColor(themeType: ThemeType): Int = getThemeColor(themeType)

    /** The subtitle of the card: the format pattern with the day reached, else the description. */
    fun formatTitle(position: Int, context: Context): String =
        if (formatPattern.isEmpty()) description else String.format(context.resources.configuration.locales[0], formatPattern, position)

    fun bindImage(view: ImageView) {
        Glide.with(view).load(imagePath).into(view)
    }

    object Factory {
        fun fromModel(config: ChallengeConfig): CloudItemModel = CloudItemModel(config)
    }
}
