package app.paths

/** A file path of a folder path (ending in the separator) and a file name. */
object PathBuilder {
    @JvmStatic
    fun join(folder: String, name: String): String = folder + name

    @JvmStatic
    fun format(folder: String, name: String): String = join(folder, name)
}
