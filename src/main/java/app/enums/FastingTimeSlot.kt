package app.enums

/** Level of a fasting plan, by its length or by the user's experience. */
enum class FastingTimeSlot {
    DEFAULT,
    SHORT,
    MEDIUM,
    LONG,
    EXTENDED,
    BEGINNER,
    INTERMEDIATE,
    ADVANCED,
    AUTOPHAGY,
    LOW,
    HIGH,
    VERY_HIGH,
}
