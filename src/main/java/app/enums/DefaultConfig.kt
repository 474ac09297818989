package app.enums

/** Which meals a fasting plan skips or keeps; id is what the saved plans store. */
enum class DefaultConfig(val id: Int) {
    DEFAULT(1),
    SKIP_BREAKFAST(2),
    SKIP_DINNER(3),
    ONLY_BREAKFAST(4),
    ONLY_LUNCH(5),
    ONLY_DINNER(6);

    /** The stored id (same as [id]). */
    val value: Int
        get() = id

    companion object {
        /** Each meal type by its stored id. */
        @JvmField
        val idMap: Map<Int, DefaultConfig> = values().associateBy { it.id }

        /** [idMap], for callers that read it lazily. */
        @JvmField
        val valueMap: Lazy<Map<Int, DefaultConfig>> = lazy { idMap }
    }
}
