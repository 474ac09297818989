package app.keys

/** Medals of dated (special) challenges; their keys end with the challenge's year. */
enum class MedalKey(val key: KeyText) {
    SPECIAL_2024(KeyText("special_medal_2024"))
}
