package codec

/** Hidden-string helper: the code's strings come in two pieces; they are returned joined, unchanged. */
object StringCodec {
    @JvmStatic
    fun decode(first: String, second: String): String = first + second
}
