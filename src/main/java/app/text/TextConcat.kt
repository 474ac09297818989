package app.text

/** Joins texts in the given order. */
object TextConcat {
    fun join(first: String, second: String, third: String): String = first + second + third
}
