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

    /** Kind of the card in a list: 0 an article; -11 the promo card at the head of the fasting page's list. */
    var type: Int = 0

    fun getID(): Int = id

    fun getDays(): ArrayList<Page> = pages

    /** The article's name (shown with the page id in the reader's debug line). */
    var name: String = ""

    /** The interest tag shown on the article's first page (HTML), or null. */
    var tagText: String? = null

    /** The pages the reader shows (the same list as [pages]). */
    fun getPageList(): ArrayList<Page> = pages

    fun getCategories(): ArrayList<Category> = categories

    /** One page: its background, title, picture and lines of text runs. */
    class Page(
        @JvmField var id: Int = 0,
        @JvmField var bgColor: String = "#FFFFFF",
        @JvmField var title: TextRun? = null,
        @JvmField var image: String = "",
        @JvmField val lines: ArrayList<ArrayList<TextRun>> = ArrayList()
    ) : Serializable {
        /** The page's number within its article (0 first), as the reader reports it. */
        @JvmField
        var order: Int = 0

        /** The page's theme colour; a dark one turns the reader's bars and status bar light. */
        @JvmField
        var themeColor: String = "#FFFFFF"

        /** Source label and content credited on the article's finish page. */
        @JvmField
        var metadata: Metadata = Metadata()

        /** Layout of the page: 0 a content page with a header image, else a cover page. */
        @JvmField
        var template: Int = 0

        /** Where the page's image sits (1 to 7); 0 the default. */
        var style: Int = 0

        /** Space above the title or text, in dp before scaling. */
        var topOffset: Float = 0f

        /** Picture file name behind the page, in the article's resource folder. */
        @JvmField
        var backgroundImageName: String = ""

        /** Background colour of a cover page. */
        @JvmField
        var coverColor: String = "#FFFFFF"

        /** The id whose folder (InsightFiles.pageDir) holds the page's pictures. */
        var resourceKey: Int = 0

        fun getLines(): ArrayList<ArrayList<TextRun>> = lines

        /** The page's text, one list of runs a paragraph (the same list as [lines]). */
        fun getParagraphs(): ArrayList<ArrayList<TextRun>> = lines

        fun getBackgroundColor(): String = bgColor

        fun getTitle(): TextRun? = title

        /** On small screens the text starts higher up the page. */
        fun adjustForSmallScreen() {
            topOffset *= 0.75f
        }
    }

    /** Source label and content of a page. */
    class Metadata(@JvmField var label: String = "", @JvmField var content: String = "") : Serializable

    /** A piece of text in one colour. */
    class TextRun(@JvmField var text: String = "", @JvmField var color: String = "#000000") : Serializable {
        fun textColor(): String = color

        fun getValue(): String = text

        fun setValue(value: String) {
            text = value
        }

        /** 2: [text] names a picture file; else text. */
        @JvmField
        var type: Int = 0

        /** 0 start, 1 end, 2 centre. */
        var alignment: Int = 0

        /** Colour behind the text, or null. */
        var backgroundColor: String? = null

        /** 0: the run stays inline; else it stands as a block. */
        @JvmField
        var blockType: Int = 0

        /** Text size in sp before scaling. */
        var textSize: Float = 16f

        /** Box style of a boxed run, or null. */
        @JvmField
        var boxStyle: String? = null

        @JvmField
        var hasTrigger: Boolean = false

        /** Which edge of a boxed run this piece draws. */
        @JvmField
        var position: views.CharacterSpan.RunPosition? = null

        fun getTextColor(): String = color

        /** A run with the same text and style. */
        fun copy(): TextRun {
            val run = TextRun(text, color)
            run.type = type
            run.alignment = alignment
            run.backgroundColor = backgroundColor
            run.blockType = blockType
            run.textSize = textSize
            run.boxStyle = boxStyle
            run.hasTrigger = hasTrigger
            run.position = position
            return run
        }
    }

    /** A category of articles ([id] is also its type). */
    class Category(@JvmField var id: Int = 0) : Serializable {
        fun getType(): Int = id
    }
}
