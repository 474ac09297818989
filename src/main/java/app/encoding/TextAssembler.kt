package app.encoding

import app.text.Strings

/** Appends a hidden string (its pieces joined, not decoded) to [builder] and returns the text. */
object TextAssembler {
    @JvmStatic
    fun assemble(first: String, second: String, builder: StringBuilder): String =
        builder.append(Strings.decode(first, second)).toString()
}
