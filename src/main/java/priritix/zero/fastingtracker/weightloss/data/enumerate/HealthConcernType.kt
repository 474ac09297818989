package priritix.zero.fastingtracker.weightloss.data.enumerate

/**
 * A health concern the user named in the guide (stored by name); [value] is the value of its
 * answer on the health-concerns page.
 */
enum class HealthConcernType(val value: Int) {
    PCOS(2131168103),
    HIGH_BLOOD_PRESSURE(2131168107),
    HIGH_BLOOD_SUGAR(2131168108),
    THYROID(2131168104),
    FATTY_LIVER(2131168109),
    HIGH_NRIC_ACID(2131168106),
    MIGRAINES(2131168105),
    NOT_SURE(2131168076);

    /** The order the profile report lists it in. */
    val sortKey: Int
        get() = ordinal
}
