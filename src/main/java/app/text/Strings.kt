/*
 * Concatenates two strings under fifteen method names that all have the same body, so whichever
 * name a caller uses, the result is the same. The JvmStatic marks let Java callers use these as
 * plain static calls.
 */
package app.text

/**
 * Hidden-string helper: each call gets its text in two pieces and returns them joined, unchanged.
 * It decodes nothing.
 */
object Strings {
    /**
     * Order matters: first comes before second, so ("ab", "cd") gives "abcd", and an empty piece
     * adds nothing.
     */
    @JvmStatic
    fun decode(first: String, second: String): String = first + second

    @JvmStatic
    fun joinParts(first: String, second: String): String = first + second

    @JvmStatic
    fun get(first: String, second: String): String = first + second

    @JvmStatic
    fun resolve(first: String, second: String): String = first + second

    @JvmStatic
    fun decrypt(first: String, second: String): String = first + second

    @JvmStatic
    fun combine(first: String, second: String): String = first + second

    @JvmStatic
    fun columnName(first: String, second: String): String = first + second

    @JvmStatic
    fun join(first: String, second: String): String = first + second

    @JvmStatic
    fun text(first: String, second: String): String = first + second

    @JvmStatic
    fun pick(first: String, second: String): String = first + second

    @JvmStatic
    fun lookup(first: String, second: String): String = first + second

    /**
     * Reads no locale or setting: the result depends only on the two arguments.
     */
    @JvmStatic
    fun defaultCurrency(first: String, second: String): String = first + second

    @JvmStatic
    fun b(first: String, second: String): String = first + second

    @JvmStatic
    fun build(first: String, second: String): String = first + second

    @JvmStatic
    fun wrap(first: String, second: String): String = first + second
}
