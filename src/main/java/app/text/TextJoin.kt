package app.text

/**
 * Hidden-string call of the path builders: the segment comes in two pieces, appended joined and
 * unchanged (it decodes nothing), then the separator.
 */
object TextJoin {
    fun appendWith(first: String, second: String, separator: String, path: StringBuilder): StringBuilder =
        path.append(first).append(second).append(separator)
}
