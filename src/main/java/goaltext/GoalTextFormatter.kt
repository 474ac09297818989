package goaltext

/** Text-joining steps. */
object GoalTextFormatter {
    @JvmStatic
    fun concat(first: String?, second: String): String = first + second
}
