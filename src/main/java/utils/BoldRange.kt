package utils

/** A span of text [start, end) shown bold. */
class BoldRange(val start: Int, val end: Int)
