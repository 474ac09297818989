package app.model

import java.io.Serializable

/**
 * One learn article (insight): its pages ("days"), the categories it belongs to, whether it is
 * for premium users ([vip] 1) and its cover page.
 */
class InsightItem(
    @JvmField var id: Int = 0,
    @JvmField var vip: Int = 0,
    @JvmField val pages: ArrayList<Page> = ArrayList(),
    @JvmField val categories: ArrayList<Category> = ArrayList(),
    @JvmField var coverPage: Page? = null
) : Serializable {

    /** A page shown before the article's pages when it is opened ([prependFirst]). */
    @JvmField
    var firstDay: Page? = null

    @JvmField
    var prependFirst: Boolean = false

    fun getID(): Int = id

    fun getDays(): ArrayList<Page> = pages

    fun getCategories(): ArrayList<Category> = categories

    /** One page: its background, title, picture and lines of text runs. */
    class Page(
        @JvmField var id: Int = 0,
        @JvmField var bgColor: String = "#FFFFFF",
        @JvmField var title: TextRun? = null,
        @JvmField var image: String = "",
        @JvmField val lines: ArrayList<ArrayList<TextRun>> = ArrayList()
    ) : Serializable {
        fun getLines(): ArrayList<ArrayList<TextRun>> = lines
    }

    /** A piece of text in one colour. */
    class TextRun(@JvmField var text: String = "", @JvmField var color: String = "#000000") : Serializable {
        fun textColor(): String = color

        fun getValue(): String = text

        fun setValue(value: String) {
            text = value
        }
    }

    /** A category of articles ([id] is also its type). */
    class Category(@JvmField var id: Int = 0) : Serializable {
        fun getType(): Int = id
    }
}
