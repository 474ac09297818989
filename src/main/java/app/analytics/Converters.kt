package app.analytics

/**
 * The tab a deep link or notification asked the main screen to open; the tab manager drops it
 * once another tab is shown.
 */
object Converters {
    /** The tabs a navigation target can name. */
    enum class Target {
        DAILY,
        FASTS,
        PLAN,
        LEARN,
        MEAL,
        MINE
    }

    /** The target not yet reached, or null. */
    @JvmStatic
    var pendingTarget: Target? = null
}
