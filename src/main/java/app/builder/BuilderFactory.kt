package app.builder

/** A string builder that starts with [value]. */
object BuilderFactory {
    @JvmStatic
    fun of(value: Any?): StringBuilder = StringBuilder().append(value)
}
