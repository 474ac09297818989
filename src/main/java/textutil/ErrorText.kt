package textutil

/** Error messages for reports: the hidden-string prefix (its pieces joined) and the error's message. */
object ErrorText {
    @JvmStatic
    fun build(first: String, second: String, message: String?, builder: StringBuilder): String =
        builder.append(first).append(second).append(message ?: "").toString()
}
