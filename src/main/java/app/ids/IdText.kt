package app.ids

/** Ids as text in reports and labels. */
object IdText {
    @JvmStatic
    fun of(id: Int): String = id.toString()

    @JvmStatic
    fun format(id: Int): String = " ($id)"
}
