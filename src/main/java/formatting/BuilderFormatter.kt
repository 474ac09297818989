package formatting

import app.text.Strings

/** Text building for hidden strings. */
object BuilderFormatter {
    /** Appends the hidden text [first]+[second] and then [value] to [sb], and gives the whole text. */
    @JvmStatic
    fun format(first: String, second: String, value: String, sb: StringBuilder): String = appendAndBuild(first, second, value, sb)

    @JvmStatic
    fun appendAndBuild(first: String, second: String, value: String, sb: StringBuilder): String {
        sb.append(Strings.decode(first, second))
        sb.append(value)
        return sb.toString()
    }
}
