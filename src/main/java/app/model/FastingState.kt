package app.model

/** Whether a fast is running now. */
enum class FastingState {
    NOT_STARTED,
    STARTED;

    companion object {
        /** The name some screens use for "no fast running". */
        @JvmField
        val NONE = NOT_STARTED
    }
}
