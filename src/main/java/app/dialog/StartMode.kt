package app.dialog

/** What StartTimePickerDialog picks: the start of a new fast (DEFAULT), or a change to the running fast's start (FAST_START). */
enum class StartMode {
    DEFAULT,
    FAST_START
}
