package preset

/**
 * Presets of the longest-fast reminder: each preset's [key] is its hours as text.
 * Gap of the first commit, written from its caller (FastingClickListener kind 4, the debug page).
 */
enum class LongestHourPreset(hours: Int) {
    LONGEST_HOUR_12(12);

    @JvmField
    val key: Lazy<String> = lazy { hours.toString() }
}
