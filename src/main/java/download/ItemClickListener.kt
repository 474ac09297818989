package download

/** The outcome of a finished download task: an error message (empty on success), a value, and whether it succeeded. */
data class ItemClickListener(val message: String, val value: Long, val success: Boolean)
