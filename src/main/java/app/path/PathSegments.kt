package app.path

/** Builds a folder path segment by segment. */
object PathSegments {
    /** The path so far, ready for the next segment (it already ends with a separator). */
    fun appendNext(path: StringBuilder): StringBuilder = path
}
