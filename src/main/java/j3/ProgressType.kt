package j3

/** Which processing page the fasting tab shows, picked from the current plan. */
enum class ProgressType {
    GUIDE,
    DAILY,
    CUSTOM,
    SPECIAL,
    QUICK_CUSTOM,
    OTHER
}
