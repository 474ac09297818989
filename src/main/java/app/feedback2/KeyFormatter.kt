package app.feedback2

/** Builds keys from a name and a number. */
object KeyFormatter {
    /** The key of the given day under [key], e.g. "people_day" and 3 give "people_day3". */
    @JvmStatic
    fun format(day: Int, key: String): String = key + day

    /** [first] followed by [second]. */
    @JvmStatic
    fun combine(first: String, second: String): String = first + second

    /** A folder path (ending in a separator) and a file name in it. */
    @JvmStatic
    fun join(folder: String, name: String): String = combine(folder, name)
}
