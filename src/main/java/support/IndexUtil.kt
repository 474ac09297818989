package support

/** Whether the full name of [cls] (described by [what]) holds [part], ignoring case when [ignoreCase]. */
object IndexUtil {
    @JvmStatic
    fun matches(cls: Class<*>, what: String, part: String, ignoreCase: Boolean): Boolean =
        cls.name.contains(part, ignoreCase)
}
