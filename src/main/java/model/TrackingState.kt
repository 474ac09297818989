package model

/** Whether the fasting timer runs or waits (a deferred start). */
enum class TrackingState {
    RUNNING,
    PAUSED,
}
