package app.encoding

/** First step of a built string: a new builder holding the value's text. */
object Base64Helper {
    @JvmStatic
    fun encode(value: Any?): StringBuilder = StringBuilder().append(value)

    @JvmStatic
    fun newBuilder(value: Any?): StringBuilder = encode(value)

    @JvmStatic
    fun builderOf(value: Any?): StringBuilder = encode(value)

    @JvmStatic
    fun wrap(value: Any?): StringBuilder = encode(value)
}
