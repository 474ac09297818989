package app.ui2

/** Settings worked out once per run. */
object InsightConfig {
    /** Whether the user's region weighs in imperial units: -1 not yet known, 0 no, 1 yes. */
    @JvmField
    var imperialRegion: Int = -1
}
