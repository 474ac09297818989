package priritix.zero.fastingtracker.weightloss.data.enumerate

/** A fasting challenge the user picked in the guide (stored by name); the guide adds the challenges. */
enum class FastingType {
    OPTION_1,
    OPTION_2,
    OPTION_3,
    OPTION_4,
    OPTION_5,
    OPTION_6,
    OPTION_7,
    OPTION_8,
    OPTION_9,
    OPTION_10,
    OPTION_11,
    OPTION_12,
    OPTION_13,
    OPTION_14,
    OPTION_15,
    OPTION_16,
    OPTION_17,
    OPTION_18,
    OPTION_19,
    OPTION_20,
    OPTION_21,
    OPTION_22,
    OPTION_23;

    /** The order the profile report lists it in. */
    val sortKey: Int
        get() = ordinal
}
