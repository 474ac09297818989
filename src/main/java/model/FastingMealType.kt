package model

/** Which meals the user's fasting plan skips, as the profile report reads it (stored by [code]). */
enum class FastingMealType(val code: Int) {
    OPTION_1(0),
    OPTION_2(1),
    OPTION_3(2),
    OPTION_4(3),
}
