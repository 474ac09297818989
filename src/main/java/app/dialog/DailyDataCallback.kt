package app.dialog

/** What the number input dialog edits: the day's total water goal or the size of one cup. */
enum class DailyDataCallback {
    TOTAL,
    SINGLE;

    companion object {
        /** The water page's goal edit: the day's total. */
        @JvmField
        val WATER_GOAL = TOTAL
    }
}
