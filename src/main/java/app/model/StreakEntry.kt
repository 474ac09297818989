package app.model

/**
 * One streak record as the streak database stores it: its day, which kind of streak it counts
 * (fasting or eating), its start/end and edit times, the amount reached against the goal, and free text.
 */
data class StreakEntry(
    var id: Long,
    var date: Long,
    var type: StreakType,
    var startTimestamp: Long,
    var endTimestamp: Long,
    var lastEditTimestamp: Long,
    var amount: Double,
    var goal: Double,
    var note: String?,
    var tag: String?,
    var otherInfo: String?,
) {
    /** What a streak record counts; value is what the database column holds. */
    enum class StreakType(val value: Int) {
        FASTING(0),
        EATING(1),
        FASTING_START(2),
        FASTING_CANCEL(3);

        object Resolver {
            @JvmStatic
            fun fromValue(value: Int): StreakType = values().firstOrNull { it.value == value } ?: FASTING
        }
    }

    /** Which streak popup a snapshot is waiting to show. */
    enum class Type {
        GUIDE,
        STREAK_START,
        STREAK_CONTINUE,
        STREAK_RECORD,
        STREAK_BROKEN,
        STREAK_RESTORED,
        STREAK_MILESTONE;

        /** Whether the streak is running (not the guide's popup, not broken). */
        fun isActive(): Boolean = this != GUIDE && this != STREAK_BROKEN
    }
}
