package app.tags

/**
 * One tag shown on a food log: whether the log's foods match it, the tag's id and title, and its kind
 * (1 a plan preset, 2 a tag the user picked, 3 the "no tag matched" note).
 */
data class TagItem(
    val matched: Boolean,
    val id: Int,
    val titleRes: Int,
    val kind: Int,
)
