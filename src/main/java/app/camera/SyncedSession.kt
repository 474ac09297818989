package app.camera

/** A capture session whose state changes are passed to its [stateCallback]. */
interface SyncedSession {
    fun stateCallback(): StateCallback

    interface StateCallback {
        fun onSessionEvent(session: SyncedSession)
    }
}
