package model

/** A streak goal the guide offers: fast on this many days in a row. */
enum class FastingPlanType(val days: Int) {
    SEVEN_DAYS(7),
    FOURTEEN_DAYS(14),
    THIRTY_DAYS(30),
    FIFTY_DAYS(50)
}
