package app.dialog

/** What StartTimePickerDialog picks: the start of a new fast (DEFAULT), or a change to the running fast's start (FAST_START). */
enum class StartMode {
    DEFAULT,
    FAST_START;

    companion object {
        /** The names the plan pages use (imported as TimeMode): START picks a start, END a time after the fast's start. */
        val START: StartMode get() = DEFAULT
        val END: StartMode get() = FAST_START
    }
}
