package app.ext

/**
 * A hidden-string key followed by a number: the two pieces joined, unchanged (nothing is decoded),
 * then [number], written into [builder].
 */
fun concatDecoded(number: Int, first: String, second: String, builder: StringBuilder): String =
    builder.append(first).append(second).append(number).toString()
