package app.state

/** How the last backup run went; its name is kept in the preferences when it succeeds. */
enum class BackupState {
    NONE,
    SUCCESS,
    FAILED
}
