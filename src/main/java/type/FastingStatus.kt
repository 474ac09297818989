package type

/** Gap of the first commit, written from its caller (app.fasting.handlers.CreateFastRecordAction): how the fasts changed. */
enum class FastingStatus {
    RECORD_ADDED
}
