package goaltext

/** Text-joining steps. */
object GoalTextFormatter {
    @JvmStatic
    fun concat(first: String?, second: String): String = first + second

    /** Joins the pieces of a hidden text and the number into [builder]. */
    @JvmStatic
    fun format(code: Int, first: String, second: String, builder: StringBuilder): String {
        builder.append(first).append(second).append(code)
        return builder.toString()
    }
}
