package app.analytics

/** When the last full-screen ad closed or showed (0: none since), so the next one keeps its distance. */
object ScreenTracker {
    @JvmField
    var lastEventTime: Long = 0L

    /** Set when a full-screen page just closed: the next rating prompt is skipped once. */
    @JvmField
    var debounceFlag: Boolean = false

    /** Reports the page [eventName] shown from [source] (the Me tab's premium card). */
    @JvmStatic
    fun track(context: android.content.Context, eventName: String, source: app.premium.ui.CloudRecipeTab) =
        EventLogger.logEventFrom(context, eventName, source)

    /** Event parameter names. */
    object EventNames {
        /** The name a recipe tab is reported under. */
        @JvmStatic
        fun typeName(tab: app.premium.ui.CloudRecipeTab): String = tab.name.lowercase()
    }
}
