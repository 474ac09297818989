package model

/** The challenge kinds whose pictures the challenge resource download holds: [code] starts each file's name. */
enum class ChallengeType(val code: String, val hidden: Boolean = false) {
    SPECIAL("special"),
    ADDED_FIRST("added_first"),
    ADDED_SECOND("added_second")
}
