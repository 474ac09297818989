package plan

/** Which meal a plan's fasting window leaves out, or which intermittent pattern it follows. */
enum class FastingSkipType {
    NO_MEAL_BREAKFAST,
    NO_MEAL_DINNER,
    NO_MEAL_LUNCH,
    NO_MEAL_ONLY_SNACK,
    NO_MEAL_ONLY_DINNER,
    NO_MEAL_IOP_12,
    NO_MEAL_IOP_6_6,
    NO_MEAL_IOP_5_7,
    NO_MEAL_IOP_16_8
}
