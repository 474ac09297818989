package model

/** Gap of the first commit, written from its caller (app.fasting.handlers.CreateFastRecordAction): what changed for the sync. */
class SyncEvent {
    enum class Type {
        FAST_RECORD
    }
}
