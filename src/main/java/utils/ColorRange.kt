package utils

/** A span of text [start, end) shown in [color]; start and end move as tags are cut from the text. */
class ColorRange(var start: Int, var end: Int, val color: Int)
