package a5

/** Text support handed to the drink reminder module. */
class TextHelper
