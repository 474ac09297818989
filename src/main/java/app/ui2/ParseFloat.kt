package app.ui2

/** The number in [text], or null when it holds none. */
fun parseFloatOrNull(text: String?): Float? = text?.trim()?.toFloatOrNull()
